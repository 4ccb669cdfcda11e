/*
 * Wraps a bound remote payment service for one Activity. Each public call first rebinds and checks
 * that the plugin package is installed; if it is not, a progress dialog appears and the package is
 * downloaded on a worker thread. The binder arrives asynchronously through serviceConnection, so a
 * call made before onServiceConnected throws RemoteException. Pay and recharge requests that
 * cannot go through now, or that the service answers with state 3, are parked in the static
 * request fields and re-sent by onResume, which installed and replaced also trigger. Download
 * progress comes back through callback(int, String), which drives the dialog and toasts on the
 * Handler's thread.
 */
package tv.huan.sdk.pay2.jar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.xml.sax.InputSource;

import tv.huan.pay.certificateSign.CertificateUtils;
import tv.huan.sdk.auth.HuanUserAuth;
import tv.huan.sdk.auth.UserAuth;
import tv.huan.sdk.pay2.aidl.PayRomoteCallback;
import tv.huan.sdk.pay2.aidl.RechargeRomoteCallback;
import tv.huan.sdk.pay2.aidl.RomoteInterface;
import tv.huan.sdk.pay2.aidl.UserAccountRomoteCallback;

public class HuanPayManager implements DownloadCallback
{
	/**
	 * 支付状态查询
	 */
	class AsyncTaskPayOrderState extends AsyncTask<String, Void, String[]>{
		
		/**
		 * Runs off the UI thread. params[0] is the query string and params[1] is the key of the
		 * waiting callback, which is echoed back in every result so onPostExecute can find it.
		 * When there is no stream or the parse fails, the result carries queryCode 9999
		 * (NETWORK_ERROR).
		 */
		@Override
		protected String[] doInBackground(String... params) {
			if(params != null && params.length > 1){
				String url = URL+"queryPayOrderAction.action";
				url += "?"+params[0]; 
				InputSource is = ConnectUitls.getXMLStream(url);
				if(is == null)
				{
					return new String[]{"orderNum=&queryCode="+NETWORK_ERROR,params[1]};
				}
				XMLFactory xml = XMLFactory.getInstance();
				try {
					String result = xml.parsepayOrderState(is);
					return new String[]{result,params[1]};
				} catch (Exception e) {
					e.printStackTrace();
					return new String[]{"orderNum=&queryCode="+NETWORK_ERROR,params[1]};
				}
			}
			return new String[]{"parameter is null",params[1]};
		}
		/**
		 * 对解析的字符串进行回调
		 */
		protected void onPostExecute(String[] result) {
			//对回调方法进行回调
			if(payOrderStateCallbackList != null){
				// The callback is removed rather than read, so each one fires at most once and the
				// map does not keep finished queries. A parsed result is delivered as state 1; if
				// the caller's callback throws, it is called again with FAILURE (2).
				HuanCallback posCall = payOrderStateCallbackList.remove(result[1]);
				if(posCall != null){
					try{
						posCall.callback(1, result[0]);
					}catch(Exception e){
						android.util.Log.e("huan===pay===posCall.callback===",""+e.getMessage());
						e.printStackTrace();
						posCall.callback(FAILURE, "callBack error!");
					}
				}
			}
		}
	}
	
    /**
     * Null until onServiceConnected runs. bindService returns before that happens, so every binder
     * use checks for null first.
     */
    private RomoteInterface binder = null;
    /**
     * Singleton instance; destory clears it so the next getInstance builds a fresh manager.
     */
    private static HuanPayManager mHuanPayManager;
    private Intent intent;                              
    private Activity mActivity;
    private Handler mHandler;
    private final String SERVER_ACTION = "tv.huan.sdk.pay2.MainServer";
    private static final int FAILURE = 2;
    private static final String NOAPK = "没有安装支付插件"; 
    private static final String NOAPK_ID = "9998";
    private static final String NOT_CONNECTED = "支付服务尚未连接";
    public static final String NETWORK_ERROR = "9999";
    /**
     * Base address; AsyncTaskPayOrderState appends the query action and parameters to it.
     */
    public static String URL = "http://pay-service.example/tvpay/";
    private String publicKey = "";
    private String privateKey = "";
    private boolean isDownload = false;
    /**
     * Binds the service, loads the key pair and registers the install receiver. It also primes the
     * Download singleton with this object as its callback, so download progress can be reported
     * here.
     */
    private HuanPayManager(Activity activity, Handler handler)
    {
    	mActivity = activity;
    	mHandler = handler;
    	intent = new Intent(SERVER_ACTION);
    	intent.setPackage("tv.huan.sdk.pay2");
    	activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    			
    	CertificateUtils cu = new CertificateUtils();
    	publicKey = cu.getPublicKey();
    	privateKey = cu.getPrivateKey();
    	
    	registInstalledReceiver();
    	Download.getInstance(mActivity, this, null, null);
    		
    }
    /**
     * Only the first caller's Activity and Handler are kept; the arguments of later calls are
     * ignored until destory resets the instance.
     */
    public static synchronized HuanPayManager getInstance(Activity currentActivity,Handler handler)
    {
        if (mHuanPayManager == null)
        {
        	mHuanPayManager = new HuanPayManager(currentActivity, handler);
        }
        return mHuanPayManager;
    }
    
    private ServiceConnection serviceConnection = new ServiceConnection()
    {
        public void onServiceDisconnected(ComponentName name)
        {
        	System.out.println("--========>HuanPay ServiceDisconnected--");
        }

        public void onServiceConnected(ComponentName name, IBinder service)
        {
        	binder = RomoteInterface.Stub.asInterface(service);
        	System.out.println("--======>HuanPay ServiceConnected--");
        }
    };
    
    /**
     * Formats the current local time as 14 digits, year through second, which is passed as the
     * timestamp of remote calls.
     */
    private String getCurrentTime()
    {
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
    	return sdf.format(new Date());
	}
    /**
     * Holds at most one parked callback per key, "pay" or "recharge". It is static, so it outlives
     * a manager that destory discards.
     */
    private static HashMap<String,HuanCallback> mHashMap_callBack = new HashMap<String,HuanCallback>();
    /**
     * Parameters of the parked pay or recharge call; an empty string means nothing is pending.
     * Both keys share it, so a later park overwrites an earlier one.
     */
    private static String mString_parameter = "";
    /**
     * Created lazily. Keys are "huanpay" plus a running count (huanpay0, huanpay1, ...), so
     * concurrent queries each keep their own callback.
     */
    private HashMap<String,HuanCallback> payOrderStateCallbackList;
    private int payOrderStateCount = 0;
    /**
     * 获取帐号信息
     * @param validateType	认证类型
	 * @param accountID		帐号ID
     * @return 服务返回结果；未安装支付插件时返回9998
     */
    public String userAccount(String validateType,String accountID) throws RemoteException
    {
    	// Rebinding on every call re-establishes the connection if it was dropped, for example
    	// after pay unbinds on state 3.
    	mActivity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    	if(isShowDialog())
    	{
    		showDownloadAlert();
    		return NOAPK_ID;
    	}
    	// Nulls become empty strings, so missing values still give "validateType=&accountID=".
    	if(validateType == null) validateType = "";
    	if(accountID == null) accountID = "";
    	String parameter = "validateType="+validateType+"&accountID="+accountID;
    	if(binder == null) throw new RemoteException(NOT_CONNECTED);
    	return binder.userAccount(parameter);
    }
    /**
     * 获取帐号信息，结果通过回调返回
     * @param validateType	认证类型
	 * @param accountID		帐号ID
     * @param huanCallback	回调接口
     */
    public void userAccount(String validateType,String accountID,final HuanCallback huanCallback) throws RemoteException
    {
    	mActivity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    	if(isShowDialog())
    	{
    		showDownloadAlert();
    		if(huanCallback != null){
    			huanCallback.callback(FAILURE, NOAPK_ID);
    		}
    		return;
    	}
    	if(validateType == null) validateType = "";
    	if(accountID == null) accountID = "";
    	String parameter = "validateType="+validateType+"&accountID="+accountID;
    	if(binder == null) throw new RemoteException(NOT_CONNECTED);
    	// The remote stub relays state and log unchanged, and it runs on a binder thread rather
    	// than the UI thread.
    	binder.userAccountCallBack(new UserAccountRomoteCallback.Stub(){
			@Override
			public void callback(int state, String log) throws RemoteException {
				if(huanCallback != null) huanCallback.callback(state, log);  
			}},getCurrentTime(),parameter);
    }
    
    /**
     * 界面恢复时调用，延迟一秒后重新发起挂起的支付或充值请求
     */
	public boolean onResume()
    {
    	// The one-second delay gives the rebinding started elsewhere time to deliver a binder. Pay
    	// is checked before recharge, so when both keys are parked only the pay request is
    	// re-sent, using the shared parameter string.
    	mHandler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				System.out.println("mString_parameter = "+mString_parameter);
				if(mString_parameter.length() > 0 && mHashMap_callBack.containsKey("pay") &&isStartedServices())
				{
					String p = mString_parameter;
			    	HuanCallback c = mHashMap_callBack.get("pay");
					try
					{
						// pay clears the parked request before it checks the binder. If it throws,
						// the saved copies p and c are put back and one more attempt is made;
						// after a second failure they stay parked for the next onResume.
						pay(mString_parameter,mHashMap_callBack.get("pay"));
					}
					catch (RemoteException e)
					{
						e.printStackTrace();
						mString_parameter = p;
				    	mHashMap_callBack.put("pay", c);
						try
						{
							pay(mString_parameter,mHashMap_callBack.get("pay"));
						}
						catch (RemoteException e1)
						{
							e1.printStackTrace();
							mString_parameter = p;
					    	mHashMap_callBack.put("pay", c);
						}
					}
				}
				else if(mString_parameter.length() > 0 && mHashMap_callBack.containsKey("recharge") &&isStartedServices())
				{
					String p = mString_parameter;
			    	HuanCallback c = mHashMap_callBack.get("recharge");
					try
					{
						recharge(mString_parameter,mHashMap_callBack.get("recharge"));
					}
					catch (RemoteException e)
					{
						e.printStackTrace();
						mString_parameter = p;
				    	mHashMap_callBack.put("recharge", c);
						try
						{
							recharge(mString_parameter,mHashMap_callBack.get("recharge"));
						}
						catch (RemoteException e1)
						{
							e1.printStackTrace();
							mString_parameter = p;
					    	mHashMap_callBack.put("recharge", c);
						}
					}
				}
			}
		},1000);
    	// Always returns true; the resend itself happens later on the Handler's thread.
    	return true;
    }
    
    /**
     * 缴费
     * @param parameter
     * @param huanCallback
     */
    public void pay(String parameter,final HuanCallback huanCallback) throws RemoteException
    {
        mActivity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    	// With the plugin missing, the request is parked instead of sent, so onResume can replay
    	// it once installation completes.
    	if(isShowDialog())
    	{
    		showDownloadAlert();
    		mHashMap_callBack.put("pay", huanCallback);
    		mString_parameter = parameter;
    		return;
    	}
    	else
    	{
    		// Clearing the parked request here keeps a request that onResume replays from being
    		// replayed a second time.
    		if(mHashMap_callBack.containsKey("pay")) mHashMap_callBack.remove("pay");
	    	mString_parameter = "";
    	}
    	// Both keys are appended to whatever the caller passed, so parameter_call already contains
    	// them.
    	parameter += "&publicKey="+publicKey+"&privateKey="+privateKey;
    	final String parameter_call = parameter;
    	if(binder == null) throw new RemoteException(NOT_CONNECTED);
    	binder.pay(new PayRomoteCallback.Stub()
    	{
			@Override
			public void callback(int state, String log) throws RemoteException
			{
				// State 3 is not forwarded. The request, with its keys, is parked again and the
				// service is unbound, leaving onResume to re-send it. Every other state goes
				// straight to the caller's callback.
				if(state == 3)
				{
					mHashMap_callBack.put("pay", huanCallback);
					mString_parameter = parameter_call;
					System.out.println("mString_parameter = "+mString_parameter);
					mActivity.unbindService(serviceConnection);
				}
				else
				{
					huanCallback.callback(state, log);  
				}
			}
    	},getCurrentTime(),parameter);
    }
    /**
     * 充值
     */
    public void recharge(String parameter,final HuanCallback huanCallback) throws RemoteException
    {
    	// Same flow as pay, but under the "recharge" key and through binder.recharge.
    	mActivity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    	if(isShowDialog())
    	{
    		showDownloadAlert();
    		mHashMap_callBack.put("recharge", huanCallback);
    		mString_parameter = parameter;
    		return;
    	}
    	else
    	{
    		if(mHashMap_callBack.containsKey("recharge")) mHashMap_callBack.remove("recharge");
	    	mString_parameter = "";
    	}
    	parameter += "&publicKey="+publicKey+"&privateKey="+privateKey;
    	final String parameter_call = parameter;
    	if(binder == null) throw new RemoteException(NOT_CONNECTED);
    	binder.recharge(new RechargeRomoteCallback.Stub()
    	{
			@Override
			public void callback(int state, String log) throws RemoteException
			{
				if(state == 3)
				{
					mHashMap_callBack.put("recharge", huanCallback);
					mString_parameter = parameter_call;
					System.out.println("mString_parameter = "+mString_parameter);
					mActivity.unbindService(serviceConnection);
				}
				else
				{
					huanCallback.callback(state, log);  
				}
			}
    	},getCurrentTime(),parameter);
    }
    
    /**
     * 查询支付状态
     * @return 服务返回结果；未安装支付插件时返回9998
     */
	public String payOrderState(String appSerialNo,String appPayKey) throws RemoteException
    {
    	mActivity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    	if(isShowDialog())
    	{
    		showDownloadAlert();
    		return NOAPK_ID;
    	}
    	// For example, appSerialNo A1 and appPayKey K give "appSerialNo=A1&appPayKey=K"; a null
    	// value becomes the text "null".
    	String parameter = new StringBuilder()
			.append("appSerialNo="+ appSerialNo)
			.append("&appPayKey="+ appPayKey).toString();
    	if(binder == null) throw new RemoteException(NOT_CONNECTED);
    	return binder.payOrderState(parameter);
    }
    /**
     * 异步查询
     * @param appSerialNo	商户订单号
     * @param appPayKey		开发者付费标识
     * @param huanCallback	回调接口
     */
    public void payOrderState(String appSerialNo,String appPayKey,final HuanCallback huanCallback)throws RemoteException{
    	// Unlike the blocking overload, this path never checks the plugin or the binder. It
    	// queries the server over HTTP through AsyncTaskPayOrderState.
    	if(payOrderStateCallbackList == null){
    		payOrderStateCallbackList = new HashMap<String,HuanCallback>();
    	}
    	// Post-increment, so the first query gets the key huanpay0.
    	String str = "huanpay"+(payOrderStateCount++);
    	payOrderStateCallbackList.put(str, huanCallback);
    	new AsyncTaskPayOrderState().execute(new String[]{
    			new StringBuilder()
    			.append("appSerialNo="+ appSerialNo)
    			.append("&appPayKey="+ appPayKey).toString(),
    			str
    	});
    }
    

    /**
     * 要释放资源的时候，调一次destory()方法
     */
    public void destory()
    {
        // Unbinding throws IllegalArgumentException when nothing is bound. It is caught on its own
        // so that the receiver is still unregistered.
        try
        {	
        	try
        	{
        		mActivity.unbindService(serviceConnection);
        	}
        	catch (IllegalArgumentException e)
        	{
        		e.printStackTrace();
        	}
        	mActivity.unregisterReceiver(mAppInstalledReceiver);
        	// After this, getInstance builds a new manager, while the static parked requests
        	// survive.
        	mHuanPayManager = null;
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
    }
    
    /**
     * 检查是否需要下载支付插件（未安装时返回true）
     * @return
     */
    private boolean isShowDialog()
    {
        // Only whether the package exists matters here; NameNotFoundException means it has to be
        // downloaded.
        try
        {
        	PackageManager pm = mActivity.getPackageManager();
        	pm.getPackageInfo("tv.huan.sdk.pay2",PackageManager.GET_ACTIVITIES);
        	android.util.Log.e("HuanPayManager","========检测到已经安装的支付apk");
        	return false;
        }
        catch (PackageManager.NameNotFoundException e)
        {
        	android.util.Log.e("HuanPayManager","NameNotFoundException===未检测到已安装的支付apk");
        	return true;
        }
    }
    
    /**
     * 检查支付服务是否已安装
     * @return
     */
    private boolean isStartedServices()
    {
        try
        {
        	PackageManager pm = mActivity.getPackageManager();
        	PackageInfo pi = pm.getPackageInfo("tv.huan.sdk.pay2",PackageManager.GET_SERVICES);
        	android.util.Log.e("HuanPayManager","========"+pi.services.toString());
        	return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
        	android.util.Log.e("HuanPayManager","NameNotFoundException===未检测到已安装的支付服务");
        	return false;
        }
    }
    
    private void showDownloadAlert()
    {
    	// Posted to the Handler so the dialog is created on its thread, whatever thread the
    	// payment call came from.
    	mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				showDownloadProgress();
				startDownload();
			}
		});
    }
    

    private ProgressDialog progressDialog;
    private void showDownloadProgress()
    {
    	// A new dialog is created for every download, so later progress updates target the newest
    	// one.
    	progressDialog = new ProgressDialog(mActivity);
    	progressDialog.setTitle("正在下载...");
		mHandler.post(new Runnable()
		{
			@Override
			public void run() 
			{
				progressDialog.setMessage("0%");
				progressDialog.show();
			}
		});
    }
    
    private void changeDownloadProgress(final String info)
    {
    	mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				// Updates are dropped while the dialog is not showing, including those that arrive
				// before the posted show has run.
				if(progressDialog != null && progressDialog.isShowing())
				{
					progressDialog.setMessage(info);
				}
			}
		});
    }
    
    private void dismissDownLoadProgress()
    {
    	mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if(progressDialog != null && progressDialog.isShowing())
				{
					progressDialog.dismiss();
				}
			}
		});
    }
    
    private void showToast(final String info)
    {
    	mHandler.post(new Runnable()
    	{
			@Override
			public void run()
			{
				Toast.makeText(mActivity, info, Toast.LENGTH_SHORT).show();
			}
    	});
    }
    private void startDownload()
    {
		// The download runs on its own thread so that network and install work stay off the
		// Handler's thread; it receives the dialog reference.
		new Thread(new Runnable()
		{
			@Override
			public void run() 
			{
				Download download = Download.getInstance(mActivity, HuanPayManager.this, null, null);
				download.DownloadAndInstall(progressDialog);
			}
		}).start();
    }
    /**
     * 下载过程回调
     * 	0：失败，关闭进度框并提示info
     * 	1：成功，关闭进度框并提示info
     * 	2：下载进度，info为进度文字
     * 	3：下载完成，关闭进度框
     */
	@Override
	public void callback(int state, String info)
	{
		// States 0 and 1 differ only in the message shown. State 3 closes the dialog without a
		// toast, and any other state is ignored.
		switch(state)
		{
		case 0:
			dismissDownLoadProgress();
			showToast(info);
			break;
		case 1:
			dismissDownLoadProgress();
			showToast(info);
			break;
		case 2:
			changeDownloadProgress(info);
			break;
		case 3:
			dismissDownLoadProgress();
			break;
		}
	}
	/**
	 * Registered in the constructor and unregistered in destory.
	 */
	private AppInstalledReceiver mAppInstalledReceiver = new AppInstalledReceiver();
	private static final String ACTION_PACKAGE_INSTALL = "com.android.packageinstaller.PackageInstall";
	private void registInstalledReceiver()
	{
		IntentFilter filter = new IntentFilter();
		// If adding the installer action fails, the filter is rebuilt with only the package added
		// and replaced actions. The package data scheme is required for the filter to match those
		// broadcasts.
		try
		{
			filter.addAction(ACTION_PACKAGE_INSTALL);
			filter.addAction(Intent.ACTION_PACKAGE_ADDED);
			filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
			filter.addDataScheme("package");
		}
		catch(Exception e)
		{
			filter.addAction(Intent.ACTION_PACKAGE_ADDED);
			filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
			filter.addDataScheme("package");
		}
		catch(NoClassDefFoundError e)
		{
			filter.addAction(Intent.ACTION_PACKAGE_ADDED);
			filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
			filter.addDataScheme("package");
			android.util.Log.e("HuanPayManager","没引入UA的jar");
		}
		// Maximum priority places this receiver first when the broadcast is delivered in order.
		filter.setPriority(Integer.MAX_VALUE);
		mActivity.registerReceiver(mAppInstalledReceiver, filter);
	}
	
	protected static synchronized HuanPayManager getInstance()
    {
        return mHuanPayManager;
    }
	
	/**
	 * After a successful install, the service is unbound and rebound to reach the newly installed
	 * service; any exception there is only printed. Parked requests are replayed at this point
	 * only when the TM value from HuanUserAuth matches the single string checked.
	 */
	protected synchronized void installed(boolean isSuccess)
    {
		if(isSuccess)
		{
			try
			{
				mActivity.unbindService(serviceConnection);
				mActivity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			UserAuth ua = HuanUserAuth.getdevicesinfo(mActivity, null);
			if(ua != null && ua.getTM() != null && ua.getTM().equalsIgnoreCase("tcl"))
			{
				onResume();
			}
			callback(1, "安装成功");
		}
		else
		{
			callback(0, "安装失败");
		}
    }
	
	/**
	 * Unlike installed, a successful upgrade always replays parked requests through onResume
	 * before reporting state 1.
	 */
	protected synchronized void replaced(boolean isSuccess)
    {
		if(isSuccess)
		{
			try
			{
				mActivity.unbindService(serviceConnection);
				mActivity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			onResume();
			callback(1, "升级完成，尝试启动欢付宝");
		}
		else
		{
			callback(0, "欢付宝升级失败");
		}
    }
	
	/**
	 * State 3 closes the progress dialog without a toast.
	 */
	protected synchronized void downloadSuccess()
    {
		callback(3, null);
    }
}
