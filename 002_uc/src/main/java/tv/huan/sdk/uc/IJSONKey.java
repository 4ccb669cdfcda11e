/*
 * Collects string constants, each equal to the lowercase form of its own name, as fields of an
 * interface. That makes them implicitly public, static and final, so code can refer to them as
 * IJSONKey.NAME or use them unqualified in an implementing class. By name they fall into loose
 * groups: user and credential keys, profile fields, address and contact entries, group and friend
 * counts, device and software versions, brand and license keys, and the general type, data,
 * source, error, code and info keys.
 */
package tv.huan.sdk.uc;

public interface IJSONKey {
    /**
     * Each value is a compile-time constant, so code that uses it gets the literal inlined and
     * must be recompiled if a value here changes.
     */
    String ACTION           = "action";
    String USER             = "user";
    String USERID           = "userid";
    String HUANID           = "huanid";
    String TOKEN            = "token";
    String AVATARID         = "avatarid";
    String AVATAR           = "avatar";
    String HEADURL          = "headurl";
    String HALFURL          = "halfurl";
    String FULLURL          = "fullurl";
    String LOGNAME          = "logname";
    String NICKNAME         = "nickname";
    String GENDER           = "gender";
    String BIRTHDAY         = "birthday";
    String MOBILE           = "mobile";
    String PHONE            = "phone";
    String EMAIL            = "email";
    String SIGN             = "sign";
    String HOMEADDR         = "homeaddr";
    String HOBBY            = "hobby";
    String REALNAME         = "realname";
    String CITIZENID        = "citizenid";
    String OTHERADDR        = "otheraddr";
    String NAME             = "name";
    String ADDR             = "addr";
    String OTHERCONTACT     = "othercontact";
    String CONTACT          = "contact";
    String USERS            = "users";
    String USERROLE         = "userrole";
    String HOLDPWD          = "holdpwd";
    String AUTOLOGIN        = "autologin";
    String LOGINSTATUS      = "loginstatus";
    String VERIFYCODE       = "verifycode";
    String GPCOUNT          = "gpcount";
    String FREDCOUNT        = "fredcount";
    String FRIENDS          = "friends";
    String GPID             = "gpid";
    String GPNAME           = "gpname";
    String FREDNAME         = "fredname";
    String FREDTYPE         = "fredtype";
    String DEVICES          = "devices";
    String DEVICE           = "device";
    String DNUM             = "dnum";
    String DIDTOKEN         = "didtoken";
    String DEVMODEL         = "devmodel";
    String DEVBRAND         = "devbrand";
    String DEVSERIAL        = "devserial";
    String OSTYPE           = "ostype";
    String COREVERSION      = "coreversion";
    String BRVERSION        = "brversion";
    String JAVAVERSION      = "javaversion";
    String FLASHVERSION     = "flashversion";
    String OSVERSION        = "osversion";
    String LOCALE           = "locale";
    String TIMEZONE         = "timezone";
    String REGION           = "region";
    String BNAME            = "bname";
    String BMODELS          = "bmodels";
    String LICENSETYPE      = "licensetype";
    String PARAM            = "param";
    String LICENSE          = "license";
    String TYPE             = "type";
    String DATA             = "data";
    String SOURCE           = "source";
    String ERROR            = "error";
    String CODE             = "code";
    String INFO             = "info";
}
