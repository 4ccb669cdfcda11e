/*
 * Checks what UCClient answers once its servers stop. Pairs are accepted or refused while both
 * servers run, then the servers are stopped one at a time. The expectations show that only pairs
 * accepted earlier still get 0. Refused or differing pairs and list calls get LOCAL_ERROR.
 */
package tv.huan.sdk.uc.client;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import tv.huan.sdk.uc.parser.BaseResponseParser;
import tv.huan.stubs.StubServer;

public class UCServerDownTest {

    @Test
    public void onlyAuthorisedPairsAreAnsweredFromTheCache() throws Exception {
        // Each StubServer has its own store, so the two servers share nothing they were told. Port
        // 0 picks free ports.
        StubServer server = new StubServer(0);
        StubServer secure = new StubServer(0);
        System.setProperty("uc.json.http.url", "http://localhost:" + server.getPort() + "/uc/json");
        System.setProperty("uc.json.https.url", "http://localhost:" + secure.getPort() + "/uc/json");
        UCClient uc = UCClient.getInstance();
        assertEquals(0, uc.authDevice("TCL-0002", "d2-91bc", "tv").getError().getCode());
        assertEquals(0, uc.authUser("10002", "u2-a4f1", "tv").getError().getCode());
        assertEquals(1, uc.authUser("10001", "u2-a4f1", "tv").getError().getCode());
        server.stop();

        // a call with the user's token goes only to the https address, whose server is still up
        assertEquals(0, uc.getUserInfo("10001", "u1-5e2d").getError().getCode());
        assertEquals(0, uc.authDevice("TCL-0002", "d2-91bc", "tv").getError().getCode());
        // what was refused, or differs from the cached token, goes to the server, which is gone
        assertEquals(BaseResponseParser.LOCAL_ERROR, uc.authDevice("TCL-0002", "d1-7f3a", "tv").getError().getCode());
        assertEquals(BaseResponseParser.LOCAL_ERROR, uc.getDevmodelList().getError().getCode());
        // From here neither server runs, so a 0 can only come from the client itself.
        secure.stop();
        assertEquals(0, uc.authUser("10002", "u2-a4f1", "tv").getError().getCode());
        assertEquals(BaseResponseParser.LOCAL_ERROR, uc.authUser("10001", "u2-a4f1", "tv").getError().getCode());
    }
}
