/*
 * Encrypts and decrypts strings with the javax.crypto Cipher API. The caller passes the
 * transformation, algorithm, key and IV on every call. encrypt turns UTF-8 text into cipher bytes
 * and then a single-line Base64 string. decrypt reverses this: it decodes Base64 first, then reads
 * the plain bytes back as UTF-8. No key material is kept, since each call builds a fresh Cipher,
 * key spec and IV spec, so one shared instance serves any configuration. When decryption fails,
 * the error message and the input ciphertext go to an AppHolder from ServiceRegistry, if one is
 * registered, and null is returned.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CipherUtil {
 
    private CipherUtil() {
    }
 
    /**
     * Created on the first getInstance call and then reused; the class holds no other state.
     */
    private static CipherUtil instance;
 
    public static CipherUtil getInstance() {
        long startTime=System.currentTimeMillis();
        if (instance == null) {
            instance = new CipherUtil();
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787295L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return instance;
    }
 
    /**
     * 加密
     *
     * @param encryptedData 要加密的字符串
     * @param iv            密钥（偏移量）
     * @param key           动态秘钥（密钥）
     * @param transformation 算法/模式/补码方式
     * @param algorithm 算法名称
     * @return 加密后的Base64字符串
     */
    public String encrypt(String encryptedData, String key, String iv, String transformation, String algorithm) throws Exception {
        long startTime=System.currentTimeMillis();
        // Null or empty plaintext returns an empty string before any cipher work, so an empty
        // input never produces a ciphertext.
        if (TextUtils.isEmpty(encryptedData)) {
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787295L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return "";
        }
        //得到Cipher对象
        Cipher cipher = Cipher.getInstance(transformation);
        // The key uses the platform default charset, while the plaintext below is UTF-8. Its byte
        // length must suit the algorithm, for example 16, 24 or 32 bytes for AES, or init throws.
        byte[] rawKey = key.getBytes();
        //得到Key对象
        SecretKeySpec keySpec = new SecretKeySpec(rawKey, algorithm);
        // The IV byte length must equal the block size the mode expects, for example 16 bytes for
        // AES in CBC mode, or init throws.
        IvParameterSpec iv2 = new IvParameterSpec(iv.getBytes());
        //用密钥初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv2);
        String encoding = StandardCharsets.UTF_8.name();
        //现在正式开始加密操作
        byte[] result = cipher.doFinal(encryptedData.getBytes(encoding));
        // NO_WRAP keeps the Base64 output free of line breaks, and the trim on return strips any
        // surrounding whitespace.
        String ss = new String(Base64.encode(result, Base64.NO_WRAP), encoding);
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787295L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ss.trim();
    }
 
    /**
     * 解密
     *
     * @param encryptText 加密文字
     * @param key         动态秘钥（密钥）
     * @param iv          密钥（偏移量）
     * @param transformation 算法/模式/补码方式
     * @param algorithm 算法名称
     * @return 解密后的字符串，解密失败时返回null
     */
    public String decrypt(String encryptText, String key, String iv, String transformation, String algorithm) throws Exception {
        long startTime=System.currentTimeMillis();
        // Same empty-input rule as encrypt: null or empty ciphertext yields an empty string rather
        // than null, so callers can tell it apart from a failed decryption.
        if (TextUtils.isEmpty(encryptText)) {
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787295L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return "";
        }
        String decrypted;
        try {
            // The key charset name comes from StringDecoder. An unsupported name throws here and
            // is handled by the catch below like any other failure.
            byte[] rawKey = key.getBytes(StringDecoder.decode(new byte[]{},new byte[]{}));
            SecretKeySpec spec1 = new SecretKeySpec(rawKey, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            IvParameterSpec iv1 = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, spec1, iv1);
            // Base64.DEFAULT accepts the single-line output of encrypt. A wrong key, IV or padding
            // makes doFinal throw.
            byte[] result = cipher.doFinal(Base64.decode(encryptText, Base64.DEFAULT));
            String encoding = StandardCharsets.UTF_8.name();
            decrypted = new String(result, encoding);
        } catch (Exception e) {
            // 解密失败时上报错误信息和原始密文
            AppHolder appHolder = ServiceRegistry.getService(AppHolder.class);
            if (appHolder != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    String message = e.getMessage();
                    jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), message);
                    jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), encryptText);
                    appHolder.report(jsonObject);
                } catch (JSONException jsonException) {
                    //ignore
                }
            }
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1716205787295L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return null;
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787295L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return decrypted;
    }
}
