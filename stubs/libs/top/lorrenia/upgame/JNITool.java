// Stands in for the native request-signing library (not in the repository): the sign is the hex MD5 of the input.
package top.lorrenia.upgame;

import cn.hutool.crypto.SecureUtil;

public class JNITool {

    public static String getUpToken(String s) {
        return SecureUtil.md5(s);
    }
}
