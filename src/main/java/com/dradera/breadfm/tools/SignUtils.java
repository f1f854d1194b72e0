/*
 * Produces a Base64 RSA signature of a string, using a PKCS#8 private key given as Base64 text.
 * The rsa2 flag chooses SHA-256 instead of SHA-1 as the digest. Any failure in decoding, key
 * parsing or signing is printed and gives a null result.
 */
package com.dradera.breadfm.tools;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class SignUtils {

    private static final String ALGORITHM = "RSA";

    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

    private static final String SIGN_SHA256RSA_ALGORITHMS = "SHA256WithRSA";

    private static final String DEFAULT_CHARSET = "UTF-8";

    public static String sign(String content, String privateKey, boolean rsa2) {
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(MyBase64.decode(privateKey));
            // Uses the platform's default provider for the RSA key factory.
            KeyFactory keyf = KeyFactory.getInstance(ALGORITHM);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            Signature signature = Signature.getInstance(getAlgorithms(rsa2));

            signature.initSign(priKey);
            // The content is signed as UTF-8 bytes, so a verifier must encode the same string the
            // same way.
            signature.update(content.getBytes(DEFAULT_CHARSET));

            byte[] signed = signature.sign();

            return MyBase64.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String getAlgorithms(boolean rsa2) {
        // true gives "SHA256WithRSA" and false gives "SHA1WithRSA".
        return rsa2 ? SIGN_SHA256RSA_ALGORITHMS : SIGN_ALGORITHMS;
    }

}
