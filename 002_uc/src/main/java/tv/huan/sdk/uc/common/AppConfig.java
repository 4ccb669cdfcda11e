/*
 * Loads uc.properties from the classpath root once, when the class is first used, and answers
 * lookups from it. A JVM system property of the same name overrides the file.
 */
package tv.huan.sdk.uc.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 配置读取：uc.properties，同名的系统属性优先
 */
public class AppConfig {
    private static Properties properties = new Properties();

    static {
        // A missing resource leaves the table empty instead of failing class initialisation.
        try (InputStream is = AppConfig.class.getResourceAsStream("/uc.properties")) {
            if (is != null) {
                properties.load(is);
            }
        } catch (IOException e) {
            // 读不到配置文件时各项为null
        }
    }

    /**
     * 读取配置项，没有时返回null
     * @param key
     * @return
     */
    public static String get(String key) {
        // The file's value is only the default, so -Dkey=v wins over it.
        return System.getProperty(key, properties.getProperty(key));
    }
}
