/*
 * Exercises HuanPayManager under Robolectric. A StubServer on a free port answers pay-state
 * queries and serves the plugin download, and a PayPluginBinder is bound as the plugin's service
 * only after installPlugin has run. Each test records callback results as "state:info" strings and
 * compares them in order. Main-looper work runs only when a test idles the looper, so connect,
 * waitFor and idleFor decide when service connections, delayed retries and toasts happen. tearDown
 * destroys the manager so the next test starts with a fresh one.
 */
package tv.huan.sdk.pay2.jar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import tv.huan.pay.certificateSign.CertificateUtils;
import tv.huan.sdk.pay2.PayPluginBinder;
import tv.huan.stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HuanPayManagerTest {
    /**
     * The plugin's package name. It must match the one AppInstalledReceiver checks, so the
     * broadcasts in the install tests pass its filter.
     */
    private static final String PLUGIN = "tv.huan.sdk.pay2";
    /**
     * Not final, because one test swaps in a subclass before installPlugin binds it.
     */
    private PayPluginBinder plugin = new PayPluginBinder();
    private final List<String> answers = new ArrayList<String>();
    /**
     * Appends in call order, so comparing answers.toString() also checks the order of the
     * callbacks.
     */
    private final HuanCallback callback = (state, info) -> answers.add(state + ":" + info);
    private StubServer server;
    private Activity activity;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which getPort reads back to build the URL.
        server = new StubServer(0);
        HuanPayManager.URL = "http://localhost:" + server.getPort() + "/tvpay/";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        app = activity.getApplication();
    }

    @After
    public void tearDown() {
        // Skipped when getInstance() gives null. Destroying here keeps one test's manager, binding
        // and receiver from reaching the next test.
        if (HuanPayManager.getInstance() != null) {
            HuanPayManager.getInstance().destory();
        }
        server.stop();
    }

    /**
     * Registers the plugin package with its MainServer service and routes a bind for
     * PLUGIN.MainServer to the plugin binder. Without this, the manager behaves as if the plugin
     * were absent.
     */
    private void installPlugin() {
        PackageInfo info = new PackageInfo();
        info.packageName = PLUGIN;
        ServiceInfo service = new ServiceInfo();
        service.packageName = PLUGIN;
        service.name = PLUGIN + ".MainServer";
        info.services = new ServiceInfo[] {service};
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(PLUGIN + ".MainServer").setPackage(PLUGIN),
                new ComponentName(PLUGIN, service.name), plugin);
    }

    /**
     * Idling the main looper delivers the service connection, so an installed plugin is already
     * bound when this returns.
     */
    private HuanPayManager connect() {
        HuanPayManager manager = HuanPayManager.getInstance(activity, new Handler(getMainLooper()));
        shadowOf(getMainLooper()).idle();
        return manager;
    }

    /**
     * Polls up to 1000 times, 10 ms apart (about 10 s), idling the main looper each round so
     * posted work runs. It fails the test if the condition never holds.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void connectBindsThePluginAndListensForItsInstallation() {
        installPlugin();
        connect();
        // Exactly one connection shows the plugin was bound once.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver instanceof AppInstalledReceiver));
    }

    @Test
    public void userAccountIsThePluginsRecordReturnedOrCalledBack() throws Exception {
        installPlugin();
        // the plug-in's service connects only when the main looper runs
        assertThrows(RemoteException.class, () -> HuanPayManager.getInstance(activity, new Handler(getMainLooper())).userAccount("phone", "a1"));
        HuanPayManager manager = connect();
        // The plugin answers with accountID and validateType as a query string.
        assertEquals("accountID=a1&validateType=phone", manager.userAccount("phone", "a1"));
        manager.userAccount(null, "a2", callback);
        // A null validateType comes back empty, and the callback form reports state 1.
        assertEquals("[1:accountID=a2&validateType=]", answers.toString());
    }

    @Test
    public void withoutThePluginUserAccountAnswers9998() throws Exception {
        HuanPayManager manager = connect();
        // Without a plugin, the direct form answers 9998 and the callback form reports it as state
        // 2.
        assertEquals("9998", manager.userAccount("phone", "a1"));
        manager.userAccount("phone", "a1", callback);
        assertEquals("[2:9998]", answers.toString());
        // Each call shows one toast, so the two calls give two.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void payAddsTheKeysAndRelaysThePluginsAnswer() throws Exception {
        installPlugin();
        HuanPayManager manager = connect();
        manager.pay("appSerialNo=A1&appPayKey=k", callback);
        CertificateUtils keys = new CertificateUtils();
        // The manager appends both keys from CertificateUtils to the caller's parameters before
        // passing them to the plugin.
        assertEquals("appSerialNo=A1&appPayKey=k&publicKey=" + keys.getPublicKey() + "&privateKey=" + keys.getPrivateKey(),
                plugin.getLastParameter());
        plugin.markPaid("A1");
        manager.pay("appSerialNo=A1&appPayKey=k", callback);
        // An unpaid order reports state 2 with queryCode=2. After markPaid, the same order reports
        // state 1 with queryCode=1.
        assertEquals("[2:orderNum=A1&queryCode=2, 1:orderNum=A1&queryCode=1]", answers.toString());
    }

    @Test
    public void rechargeAddsTheKeysAndRelaysThePluginsAnswer() throws Exception {
        installPlugin();
        connect().recharge("appSerialNo=R1", callback);
        // Recharge goes through the same key-appending path as pay.
        assertTrue(plugin.getLastParameter().startsWith("appSerialNo=R1&publicKey="));
        assertEquals("[2:orderNum=R1&queryCode=2]", answers.toString());
    }

    @Test
    public void payAnsweredWithState3IsReissuedOnResume() throws Exception {
        // Answers the first pay with state 3 and passes later ones to the normal binder.
        plugin = new PayPluginBinder() {
            private boolean first = true;

            @Override
            public void pay(tv.huan.sdk.pay2.aidl.PayRomoteCallback cb, String time, String parameter) throws android.os.RemoteException {
                if (first) {
                    first = false;
                    cb.callback(3, "busy");
                } else {
                    super.pay(cb, time, parameter);
                }
            }
        };
        installPlugin();
        HuanPayManager manager = connect();
        manager.pay("appSerialNo=S3", callback);
        // A state-3 answer reaches the caller as nothing, and the pay is kept for later.
        assertEquals("[]", answers.toString());
        manager.onResume();
        // idleFor also runs posts delayed up to one virtual second, which is where the reissued
        // pay gets its answer.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[2:orderNum=S3&queryCode=2]", answers.toString());
    }

    @Test
    public void payOrderStateAsksThePlugin() throws Exception {
        installPlugin();
        HuanPayManager manager = connect();
        plugin.markPaid("P5");
        // The direct form asks the bound plugin. P6 was never marked paid, so it reads
        // queryCode=2.
        assertEquals("orderNum=P5&queryCode=1", manager.payOrderState("P5", "k"));
        assertEquals("orderNum=P6&queryCode=2", manager.payOrderState("P6", "k"));
    }

    @Test
    public void payOrderStateWithCallbackAsksThePayServer() throws Exception {
        // With no plugin, the callback form asks the server and answers asynchronously, hence
        // waitFor.
        HuanPayManager manager = connect();
        manager.payOrderState("H1", "k", callback);
        waitFor(() -> answers.size() == 1);
        server.markPaid("H1");
        manager.payOrderState("H1", "k", callback);
        waitFor(() -> answers.size() == 2);
        // With the server down, the answer keeps state 1 but has an empty orderNum and
        // queryCode=9999.
        server.stop();
        manager.payOrderState("H1", "k", callback);
        waitFor(() -> answers.size() == 3);
        assertEquals("[1:orderNum=H1&queryCode=2, 1:orderNum=H1&queryCode=1, 1:orderNum=&queryCode=9999]", answers.toString());
    }

    @Test
    public void missingPluginIsDownloadedWithProgressAndInstalled() throws Exception {
        // The data partition gets ample room. External storage is not mounted here, so the
        // download goes to the app's files directory.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        connect().pay("appSerialNo=D1", callback);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        File file = new File(install.getData().getPath());
        assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive", install.getAction() + " " + install.getType());
        // The whole 64 KiB plugin file served by the server must land on disk.
        assertEquals(64 * 1024, file.length());
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !dialog.isShowing());
        // The progress dialog ends at 100% and is dismissed after the download.
        assertEquals("100%", shadowOf(dialog).getMessage());
    }

    @Test
    public void writableSdCardTakesThePlugin() throws Exception {
        // With external storage mounted and roomy, the plugin goes there instead of the files
        // directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        connect().pay("appSerialNo=D3", callback);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        File file = new File(Environment.getExternalStorageDirectory(), StubServer.PLUGIN_FILE);
        assertEquals(Uri.fromFile(file), shadowOf(activity).getNextStartedActivity().getData());
        assertEquals(64 * 1024, file.length());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tooLittleStorageOrACutConnectionStopsTheDownload() throws Exception {
        // Ten available blocks leave too little room for the 64 KiB plugin, so the download is
        // refused and no file is written.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 10, 10);
        HuanPayManager manager = connect();
        manager.pay("appSerialNo=D2", callback);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("TV存储空间不足", ShadowToast.getTextOfLatestToast());
        assertTrue(!new File(activity.getFilesDir(), StubServer.PLUGIN_FILE).exists());

        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        // A one-shot server on loopback reads the request headers up to the blank line. It then
        // promises 65536 bytes, sends 1000 and closes, cutting the download short.
        try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = cut.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    while (!request.readLine().isEmpty()) {
                    }
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 65536\r\n\r\n".getBytes());
                    socket.getOutputStream().write(new byte[1000]);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }).start();
            // Points the manager at the cutting server for the second pay.
            HuanPayManager.URL = "http://localhost:" + cut.getLocalPort() + "/tvpay/";
            manager.pay("appSerialNo=D4", callback);
            waitFor(() -> "下载文件不完整".equals(ShadowToast.getTextOfLatestToast()));
        }
        // Neither failure may lead to an install screen.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    /**
     * Pays while the plugin is missing and waits for the download path's first toast. It then
     * installs the plugin, so a later broadcast finds it.
     */
    private HuanPayManager payBeforeInstall() throws Exception {
        HuanPayManager manager = connect();
        manager.pay("appSerialNo=I1", callback);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        installPlugin();
        return manager;
    }

    @Test
    public void installedPluginTakesThePendingPayOnResume() throws Exception {
        HuanPayManager manager = payBeforeInstall();
        // The package: URI carries the plugin's name, which AppInstalledReceiver checks.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PLUGIN)));
        shadowOf(getMainLooper()).idle();
        assertEquals("安装成功", ShadowToast.getTextOfLatestToast());
        // After an added package, the pending pay runs on resume.
        manager.onResume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[2:orderNum=I1&queryCode=2]", answers.toString());
    }

    @Test
    public void installedPluginTakesThePendingPayAtOnceOnTcl() throws Exception {
        // With this Build.BRAND value, an added package runs the pending pay without onResume.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "tcl");
        payBeforeInstall();
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PLUGIN)));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[2:orderNum=I1&queryCode=2]", answers.toString());
    }

    @Test
    public void replacedPluginTakesThePendingPay() throws Exception {
        payBeforeInstall();
        // A replaced package runs the pending pay without onResume.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + PLUGIN)));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[2:orderNum=I1&queryCode=2]", answers.toString());
        assertEquals("升级完成，尝试启动欢付宝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destoryUnbindsUnregistersAndForgetsTheManager() {
        installPlugin();
        HuanPayManager manager = connect();
        manager.destory();
        // No bound connection and no registered receiver may remain.
        assertEquals(0, shadowOf(app).getBoundServiceConnections().size());
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
        // A new getInstance after destory builds a fresh manager.
        assertNotSame(manager, connect());
    }
}
