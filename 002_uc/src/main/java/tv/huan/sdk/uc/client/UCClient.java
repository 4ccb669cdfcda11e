/*
 * Exposes the user-center operations as one method each on a stateless singleton. Every method
 * follows the same steps: it creates the matching request object and copies the arguments into it
 * or into the user, device or param objects it holds. It then creates an empty response of the
 * matching type, hands both to a new service instance through UCService.service, and returns that
 * same response object. Nothing in the response is read or checked here, and the updateUserProfile
 * overloads all narrow down to the full twenty-argument version.
 */
package tv.huan.sdk.uc.client;

import java.util.ArrayList;

import tv.huan.sdk.uc.common.Utils;
import tv.huan.sdk.uc.service.AuthDeviceService;
import tv.huan.sdk.uc.service.AuthUserService;
import tv.huan.sdk.uc.service.GetDevBrandListService;
import tv.huan.sdk.uc.service.GetDeviceInfoService;
import tv.huan.sdk.uc.service.GetDevmodelListService;
import tv.huan.sdk.uc.service.GetUserInfoService;
import tv.huan.sdk.uc.service.SendMobileVerifycodeService;
import tv.huan.sdk.uc.service.UCService;
import tv.huan.sdk.uc.service.UpdateUserProfileService;
import tv.huan.sdk.uc.vo.request.AuthDeviceRequest;
import tv.huan.sdk.uc.vo.request.AuthUserRequest;
import tv.huan.sdk.uc.vo.request.GetDevBrandListRequest;
import tv.huan.sdk.uc.vo.request.GetDeviceInfoRequest;
import tv.huan.sdk.uc.vo.request.GetDevmodelListRequest;
import tv.huan.sdk.uc.vo.request.GetUserInfoRequest;
import tv.huan.sdk.uc.vo.request.SendMobileVerifycodeRequest;
import tv.huan.sdk.uc.vo.request.UpdateUserProfileRequest;
import tv.huan.sdk.uc.vo.response.AuthDeviceResponse;
import tv.huan.sdk.uc.vo.response.AuthUserResponse;
import tv.huan.sdk.uc.vo.response.GetDevBrandListResponse;
import tv.huan.sdk.uc.vo.response.GetDeviceInfoResponse;
import tv.huan.sdk.uc.vo.response.GetDevmodelListResponse;
import tv.huan.sdk.uc.vo.response.GetUserInfoResponse;
import tv.huan.sdk.uc.vo.response.SendMobileVerifycodeResponse;
import tv.huan.sdk.uc.vo.response.UpdateUserProfileResponse;

public class UCClient {
    /**
     * Created eagerly when the class loads; the instance has no fields, so sharing it across
     * threads adds no shared state of its own.
     */
    private static UCClient ucClient = new UCClient();
    
    private UCClient() {
        
    }
    
    public static UCClient getInstance() {
        return ucClient;
    }
    
    /**
     * 设备授权接口（开机激活验证接口）
     * 
     * @param dnum
     * @param didtoken
     * @param source
     * @return
     */
    public AuthDeviceResponse authDevice(String dnum, String didtoken, String source) {
        /** 组建申请 */
        AuthDeviceRequest request = new AuthDeviceRequest();
        // getDevice() is used without a null check, so the request must already hold a device
        // object when it is constructed. dnum and didtoken go on that object, while source is set
        // on the request itself.
        request.getDevice().setDnum(dnum);
        request.getDevice().setDidtoken(didtoken);
        request.setSource(source);
        /** 构造响应 */
        AuthDeviceResponse response = new AuthDeviceResponse();
        /** 服务 */
        UCService ucService = new AuthDeviceService();
        // The service is given the response object, and authDevice returns that same object, so
        // any change the service makes to it is what the caller sees.
        ucService.service(request, response);
        
        return response;
    }
    
    /**
     * 用户鉴权接口
     * 
     * @param huanid
     * @param token
     * @param source
     * @return
     */
    public AuthUserResponse authUser(String huanid, String token, String source) {
        /** 组建申请 */
        AuthUserRequest request = new AuthUserRequest();
        // As in authDevice, huanid and token go on the user object the request already holds, and
        // source goes on the request.
        request.getUser().setHuanid(huanid);
        request.getUser().setToken(token);
        request.setSource(source);
        /** 构造响应 */
        AuthUserResponse response = new AuthUserResponse();
        /** 服务 */
        UCService ucService = new AuthUserService();
        ucService.service(request, response);
        
        return response;
    }
    
    /**
     * 获取设备型号接口
     * 
     * @return
     */
    public GetDevmodelListResponse getDevmodelList() {
        /** 组建申请 */
        GetDevmodelListRequest request = new GetDevmodelListRequest();
        /** 构造响应 */
        GetDevmodelListResponse response = new GetDevmodelListResponse();
        /** 服务 */
        UCService ucService = new GetDevmodelListService();
        // No arguments are copied, so the request reaches the service exactly as its constructor
        // left it.
        ucService.service(request, response);
        
        return response;
    }
    
    /**
     * 获取设备品牌接口
     * 
     * @return
     */
    public GetDevBrandListResponse getDevBrandList() {
        /** 组建申请 */
        GetDevBrandListRequest request = new GetDevBrandListRequest();
        /** 构造响应 */
        GetDevBrandListResponse response = new GetDevBrandListResponse();
        /** 服务 */
        UCService ucService = new GetDevBrandListService();
        // Same shape as getDevmodelList: a default request, a fresh response and a new service
        // instance on every call.
        ucService.service(request, response);
        
        return response;
    }
    
    /**
     * 获取设备信息接口
     * 
     * @param dnum
     * @return
     */
    public GetDeviceInfoResponse getDeviceInfo(String dnum) {
        /** 组建申请 */
        GetDeviceInfoRequest request = new GetDeviceInfoRequest();
        // Here dnum is set directly on the request, not on a nested device object as in
        // authDevice.
        request.setDnum(dnum);
        /** 构造响应 */
        GetDeviceInfoResponse response = new GetDeviceInfoResponse();
        /** 服务 */
        UCService ucService = new GetDeviceInfoService();
        ucService.service(request, response);

        return response;
    }
    
    /**
     * 获取用户信息接口
     * 
     * @param huanid
     * @param token
     * @return
     */
    public GetUserInfoResponse getUserInfo(String huanid, String token) {
        /** 组建申请 */
        GetUserInfoRequest request = new GetUserInfoRequest();
        // Unlike authUser, no source is set, so the request keeps whatever source its constructor
        // gives it.
        request.getUser().setHuanid(huanid);
        request.getUser().setToken(token);
        /** 构造响应 */
        GetUserInfoResponse response = new GetUserInfoResponse();
        /** 服务 */
        UCService ucService = new GetUserInfoService();
        ucService.service(request, response);
        
        return response;
    }
    
    /**
     * 发送手机验证码接口
     * 
     * @param mobile
     * @return
     */
    public SendMobileVerifycodeResponse sendMobileVerifycode(String mobile) {
        /** 组建申请 */
        SendMobileVerifycodeRequest request = new SendMobileVerifycodeRequest();
        // The mobile number is stored as given; there is no format or null check before the
        // service runs.
        request.setMobile(mobile);
        /** 构造响应 */
        SendMobileVerifycodeResponse response = new SendMobileVerifycodeResponse();
        /** 服务 */
        UCService ucService = new SendMobileVerifycodeService();
        ucService.service(request, response);

        return response;
    }
    
    /**
     * 更新用户信息接口
     * 注：基本信息指除otheraddr、othercontact外的参数
     * 
     * @param huanid
     * @param token
     * @param avatarid
     * @param logname
     * @param nickname
     * @param gender
     * @param birthday
     * @param mobile
     * @param phone
     * @param email
     * @param sign
     * @param homeaddr
     * @param hobby
     * @param realname
     * @param citizenid
     * @param verifycode
     * @param otheraddrname
     * @param otheraddr
     * @param othercontactname
     * @param othercontact
     * @return
     */
    public UpdateUserProfileResponse updateUserProfile(String huanid, String token, int avatarid, String logname, String nickname, int gender,
            String birthday, String mobile, String phone, String email, String sign, String homeaddr, String hobby, String realname,
            String citizenid, String verifycode, String otheraddrname, String otheraddr, String othercontactname, String othercontact) {
        /** 组建申请 */
        UpdateUserProfileRequest request = new UpdateUserProfileRequest();
        // Every profile field is copied through unchanged, nulls included, except verifycode
        // below. avatarid and gender are primitives, so they always carry a value.
        request.getUser().setHuanid(huanid);
        request.getUser().setToken(token);
        request.getParam().setAvatarid(avatarid);
        request.getParam().setLogname(logname);
        request.getParam().setNickname(nickname);
        request.getParam().setGender(gender);
        request.getParam().setBirthday(birthday);
        request.getParam().setMobile(mobile);
        request.getParam().setPhone(phone);
        request.getParam().setEmail(email);
        request.getParam().setSign(sign);
        request.getParam().setHomeaddr(homeaddr);
        request.getParam().setHobby(hobby);
        request.getParam().setRealname(realname);
        request.getParam().setCitizenid(citizenid);
        // Only verifycode is normalised: null becomes the empty string, so the param never holds
        // null for it.
        request.getParam().setVerifycode(verifycode == null ? "" : verifycode);

        // The other-address list is created only when the trimmed name is non-empty. Otherwise
        // setOtheraddr is never called and the param keeps its default for that field. The address
        // text itself is not checked and may be null or blank.
        if (Utils.trim(otheraddrname).length() > 0) {
            request.getParam().setOtheraddr(new ArrayList<UpdateUserProfileRequest.Param.OtherAddr>());
            
            // OtherAddr is an inner class of Param, so it needs the param instance returned by
            // getParam() as its enclosing object.
            UpdateUserProfileRequest.Param.OtherAddr otherAddrObj = request.getParam().new OtherAddr();
            otherAddrObj.setName(otheraddrname);
            otherAddrObj.setAddr(otheraddr);
            // The list was created just above, so it ends up holding exactly this one entry.
            request.getParam().getOtheraddr().add(otherAddrObj);
        }
        
        // Contacts follow the same rule: an empty or blank othercontactname leaves the contact
        // list unset. A non-empty one yields a single-entry list whose contact value may be null.
        if (Utils.trim(othercontactname).length() > 0) {
            request.getParam().setOthercontact(new ArrayList<UpdateUserProfileRequest.Param.OtherContact>());
            
            UpdateUserProfileRequest.Param.OtherContact contactObj = request.getParam().new OtherContact();
            contactObj.setName(othercontactname);
            contactObj.setContact(othercontact);
            request.getParam().getOthercontact().add(contactObj);
        }
        
        /** 构造响应 */
        UpdateUserProfileResponse response = new UpdateUserProfileResponse();
        /** 服务 */
        UCService ucService = new UpdateUserProfileService();
        // Same new-service-per-call pattern as the other methods; nothing from this request is
        // kept in this class between calls.
        ucService.service(request, response);
        
        return response;
    }
    
    /**
     * 更新用户信息接口
     * 注：基本信息指除otheraddr、othercontact外的参数
     * 
     * @param huanid
     * @param token
     * @param avatarid
     * @param logname
     * @param nickname
     * @param gender
     * @param birthday
     * @param mobile
     * @param phone
     * @param email
     * @param sign
     * @param homeaddr
     * @param hobby
     * @param realname
     * @param citizenid
     * @param verifycode
     * @return
     */
    public UpdateUserProfileResponse updateUserProfile(String huanid, String token, int avatarid, String logname, String nickname, int gender,
            String birthday, String mobile, String phone, String email, String sign, String homeaddr, String hobby, String realname,
            String citizenid, String verifycode) {
        // Passes null for otheraddrname, otheraddr, othercontactname and othercontact, and hands
        // every other argument unchanged to the full overload.
        return this.updateUserProfile(huanid, token, avatarid, logname, nickname, gender, birthday, mobile, phone, email, sign, homeaddr,
                hobby, realname, citizenid, verifycode, null, null, null, null);
    }
    
    /**
     * 更新用户信息接口
     * 注：基本信息指除otheraddr、othercontact外的参数
     * 
     * @param huanid
     * @param token
     * @param logname
     * @param mobile
     * @param verifycode
     * @return
     */
    public UpdateUserProfileResponse updateUserProfile(String huanid, String token, String logname, String mobile, String verifycode) {
        // Supplies 1 for both avatarid and gender and null for every other profile field. It then
        // takes the same path as the full overload, including turning a null verifycode into the
        // empty string.
        return this.updateUserProfile(huanid, token, 1, logname, null, 1, null, mobile, null, null, null, null, null, null, null, verifycode,
                null, null, null, null);
    }
}
