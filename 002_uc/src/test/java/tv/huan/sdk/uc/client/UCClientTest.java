/*
 * Runs UCClient against a StubServer on a free loopback port, with both the http and https UC
 * addresses pointed at it before any test. Each test checks reply codes: 0 for success, 1 for a
 * refused pair, 2 for an unknown device and 3 for a wrong verify code.
 * BaseResponseParser.LOCAL_ERROR is expected where the client refuses blank or null input itself.
 * The users and devices come from the server's seeded store, which lives for the whole class. Two
 * tests change user 10002 in that store.
 */
package tv.huan.sdk.uc.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import tv.huan.sdk.uc.parser.BaseResponseParser;
import tv.huan.sdk.uc.vo.response.GetDevBrandListResponse;
import tv.huan.sdk.uc.vo.response.GetDeviceInfoResponse;
import tv.huan.sdk.uc.vo.response.GetUserInfoResponse;
import tv.huan.stubs.StubServer;

public class UCClientTest {
    private static final int LOCAL = BaseResponseParser.LOCAL_ERROR;
    private static StubServer server;
    private final UCClient uc = UCClient.getInstance();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which getPort reads back to build the URLs.
        server = new StubServer(0);
        System.setProperty("uc.json.http.url", "http://localhost:" + server.getPort() + "/uc/json");
        // Both addresses point at the same plain-http server, so calls meant for https reach it
        // too.
        System.setProperty("uc.json.https.url", "http://localhost:" + server.getPort() + "/uc/json");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void authDeviceAcceptsOnlyTheStoredPairAndAnswersBlankLocally() {
        // Only the first pair is one the store holds. Changing just the device number gives 1, and
        // blank or null arguments get LOCAL_ERROR instead of a server code.
        assertEquals(0, uc.authDevice("TCL-0001", "d1-7f3a", "tv").getError().getCode());
        assertEquals(1, uc.authDevice("TCL-0002", "d1-7f3a", "tv").getError().getCode());
        assertEquals(LOCAL, uc.authDevice(" ", "d1-7f3a", "tv").getError().getCode());
        assertEquals(LOCAL, uc.authDevice("TCL-0001", null, "tv").getError().getCode());
    }

    @Test
    public void authUserAcceptsOnlyTheStoredPairAndAnswersBlankLocally() {
        assertEquals(0, uc.authUser("10001", "u1-5e2d", "tv").getError().getCode());
        assertEquals(1, uc.authUser("10001", "u2-a4f1", "tv").getError().getCode());
        assertEquals(LOCAL, uc.authUser("", "u1-5e2d", "tv").getError().getCode());
    }

    @Test
    public void devmodelListHoldsEveryModel() {
        // The models appear in the order the store lists its devices, each model once.
        assertEquals(Arrays.asList("L42E5300", "L55V7300", "LED50K600"), uc.getDevmodelList().getDevmodels());
    }

    @Test
    public void devBrandListCarriesEachBrandsModels() {
        GetDevBrandListResponse response = uc.getDevBrandList();
        assertEquals(0, response.getError().getCode());
        // This compares the brand entries' toString output, so a change to that format breaks the
        // test even when the data is right.
        assertEquals("[{bname:\"TCL\",bmodels:[L42E5300, L55V7300]}, {bname:\"Hisense\",bmodels:[LED50K600]}]",
                response.getDevbrands().toString());
    }

    @Test
    public void deviceInfoOfAKnownDeviceOnly() {
        GetDeviceInfoResponse.Device device = uc.getDeviceInfo("HS-0001").getDevice();
        assertEquals("LED50K600/SN50K0001/linux/2.6.35/GMT+08:00", device.getDevmodel() + "/" + device.getDevserial() + "/"
                + device.getOstype() + "/" + device.getOsversion() + "/" + device.getTimezone());
        // An unknown number gets the server's not-found code 2 and no device. A null number gets
        // the client's own LOCAL_ERROR.
        GetDeviceInfoResponse unknown = uc.getDeviceInfo("XX-9");
        assertEquals(2, unknown.getError().getCode());
        assertNull(unknown.getDevice());
        assertEquals(LOCAL, uc.getDeviceInfo(null).getError().getCode());
    }

    @Test
    public void userInfoWithAvatarBirthdayAndOtherAddresses() {
        GetUserInfoResponse.User user = uc.getUserInfo("10001", "u1-5e2d").getUser();
        assertEquals(10001, user.getHuanId());
        assertEquals("http://img.uc-service.example/3/head.png", user.getAvatar().getHeadUrl());
        // The check formats in the JVM's default time zone, so it holds only if the parsed Date
        // falls on that day in this zone.
        assertEquals("1985-02-14", new java.text.SimpleDateFormat("yyyy-MM-dd").format(user.getBirthday()));
        assertEquals("Beijing, Chaoyang", user.getOtheraddrs().get(0).getAddr());
        assertEquals("100200300", user.getOthercontacts().get(0).getContact());
        assertEquals(1, uc.getUserInfo("10001", "wrong").getError().getCode());
        assertEquals(LOCAL, uc.getUserInfo("10001", " ").getError().getCode());
    }

    @Test
    public void newMobileNeedsTheVerifyCodeSentToIt() {
        // A code that was never sent gives 3. The real code is then read from the server's console
        // output.
        assertEquals(3, uc.updateUserProfile("10002", "u2-a4f1", "lei2", "13900000009", "000000x").getError().getCode());
        String code = sendVerifycode("13900000009");
        assertEquals(0, uc.updateUserProfile("10002", "u2-a4f1", "lei2", "13900000009", code).getError().getCode());
        GetUserInfoResponse.User user = uc.getUserInfo("10002", "u2-a4f1").getUser();
        assertEquals("lei2 13900000009", user.getLogname() + " " + user.getMobile());
    }

    @Test
    public void otherAddressAndContactAreSentOnlyWithAName() {
        // The last four arguments are two name/value pairs. The first pair has a blank name, so no
        // address is stored and otheraddrs stays null, while the second becomes the one contact.
        assertEquals(0, uc.updateUserProfile("10002", "u2-a4f1", 4, "lilei", "Lei", 1, "19900701", null, null, null, "hi", null,
                null, null, null, null, " ", "ignored", "wechat", "lei90").getError().getCode());
        GetUserInfoResponse.User user = uc.getUserInfo("10002", "u2-a4f1").getUser();
        assertNull(user.getOtheraddrs());
        assertEquals("wechat lei90 hi 4", user.getOthercontacts().get(0).getName() + " " + user.getOthercontacts().get(0).getContact()
                + " " + user.getSign() + " " + user.getAvatarid());
        // The overload without address and contact sends neither, so the store keeps the contact
        // list from the call above.
        assertEquals(0, uc.updateUserProfile("10002", "u2-a4f1", 4, "lilei", "Lei", 1, "19900701", null, null, null, "hi", null,
                null, null, null, null).getError().getCode());
        assertEquals(1, uc.getUserInfo("10002", "u2-a4f1").getUser().getOthercontacts().size());
        // The token is not blank, so the server is asked and answers 1 rather than LOCAL_ERROR.
        assertEquals(1, uc.updateUserProfile("10002", "wrong", "x", null, null).getError().getCode());
    }

    /** sends a verify code and reads it where the stand-in server prints it */
    private String sendVerifycode(String mobile) {
        // System.out is swapped for a buffer only around the request. The server runs in this JVM,
        // so its printed code lands in the buffer. finally restores the console even if the assert
        // fails.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            assertEquals(0, uc.sendMobileVerifycode(mobile).getError().getCode());
        } finally {
            System.setOut(console);
        }
        // For "verify code for 13900000009: 042517", this keeps "042517"; (?s) lets .* cross line
        // ends. If nothing matches, the whole output comes back and the update then fails with 3.
        return printed.toString().replaceAll("(?s).*" + mobile + ": (\\d+).*", "$1");
    }
}
