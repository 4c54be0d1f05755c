/*
 * Keeps one encrypted string per origin in the keystore_credentials SharedPreferences file. write
 * encrypts the value with an AES-GCM key held in the Android Keystore under a fixed alias, binds
 * the origin as associated data, and stores the IV and ciphertext under a key derived from the
 * origin's SHA-256 digest; read reverses these steps. getOrCreateKey creates the key on first use.
 * read and write are synchronized, so on one instance they never overlap.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class CredentialStore implements AppSession {
    public final SharedPreferences prefs;
    public final String alias;

    public CredentialStore(Context context) {
        this.prefs = context.getSharedPreferences("keystore_credentials", 0);
        this.alias = "teleply.account.v1";
    }

    /**
     * The preference key is the SHA-256 digest of the origin formatted by d5.m_2.j0. The raw
     * origin is therefore never a key, and equal origins always map to the same entry.
     */
    public static String hashKey(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = str.getBytes(z5.a_2.a);
            byte[] hash = digest.digest(bytes);
            return d5.m_2.j0(hash, "", new ResultMapper2(18), 30);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        SecretKey secretKey = null;
        // The AndroidKeyStore must be loaded before getKey is called; null means no load
        // parameters.
        keyStore.load(null);
        String alias = this.alias;
        Key key = keyStore.getKey(alias, null);
        // An entry under the alias that is not a SecretKey is treated as missing, and a new key is
        // generated.
        if (key instanceof SecretKey) {
            secretKey = (SecretKey) key;
        }
        if (secretKey == null) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // Purpose 3 combines encrypt and decrypt, and GCM with NoPadding matches the cipher
            // used in read and write. A newly generated key cannot open entries written under an
            // earlier key, and read then deletes those entries.
            keyGenerator.init(new KeyGenParameterSpec.Builder(alias, 3).setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding").build());
            return keyGenerator.generateKey();
        }
        return secretKey;
    }

    // The AppSession view of this store: ApiClient reads and clears its origin's cookie here.
    @Override
    public String credential(String origin) {
        return read(origin);
    }

    @Override
    public void putCredential(String origin, String value) {
        write(origin, value);
    }

    // Entries are stored as base64(iv):base64(ciphertext), with the origin as associated data.
    public final synchronized String read(String origin) {
        SharedPreferences prefs = this.prefs;
        String key = hashKey(origin);
        String value = null;
        String stored = prefs.getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            // A stored value without a colon makes parts.get(1) throw, and the catch below then
            // treats the entry as corrupt.
            List parts = z5.g_2.M(stored, new String[]{":"});
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is decrypt. The IV comes from the first part, and the tag length is 128 bits.
            cipher.init(2, getOrCreateKey(), new GCMParameterSpec(128, Base64.decode((String) parts.get(0), 2)));
            Charset charset = z5.a_2.a;
            // The origin must be the same one used at write time, or doFinal fails the tag check.
            byte[] aad = origin.getBytes(charset);
            cipher.updateAAD(aad);
            byte[] plain = cipher.doFinal(Base64.decode((String) parts.get(1), 2));
            value = new String(plain, charset);
        } catch (Exception e) {
            // Any failure to decode or decrypt deletes the entry and returns null, so a bad entry
            // reads as absent from then on.
            this.prefs.edit().remove(hashKey(origin)).commit();
        }
        return value;
    }

    public final synchronized void write(String origin, String value) {
        try {
            if (value == null) {
                // A null value deletes the entry. If the commit fails, an IllegalStateException is
                // thrown.
                if (!this.prefs.edit().remove(hashKey(origin)).commit()) {
                    throw new IllegalStateException("Check failed.");
                }
                return;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is encrypt. No IV is passed, so the cipher supplies a fresh one, which getIV
            // reads back to be stored with the ciphertext.
            cipher.init(1, getOrCreateKey());
            Charset charset = z5.a_2.a;
            byte[] aad = origin.getBytes(charset);
            cipher.updateAAD(aad);
            byte[] plain = value.getBytes(charset);
            byte[] encrypted = cipher.doFinal(plain);
            if (!this.prefs.edit()
                    .putString(hashKey(origin),
                    Base64.encodeToString(cipher.getIV(), 2) + ":" + Base64.encodeToString(encrypted, 2)).commit()) {
                throw new IllegalStateException("Check failed.");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
