/*
 * Checks signed update manifests and the download addresses they list. parseManifest first
 * verifies the signature over the raw bytes, then parses the JSON and checks schema, product,
 * package, version, code, file name, size and hash. It returns null when the offered code is not
 * newer than currentCode. A release object's matching asset must agree on address, size and digest
 * and supplies the first address; up to five listed addresses follow if they end with the file
 * name and pass the one-argument isTrustedDownloadUrl. The two-argument form widens that fixed
 * list with addresses under a configured source.
 */
package app.chat;

import java.io.IOException;
import java.net.URI;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpdateManifest {
    public static final z5.f_2 VERSION_PATTERN = new z5.f_2("");
    public static final z5.f_2 SHA256_PATTERN = new z5.f_2("");

    // Accepts only HTTPS addresses on the known release hosts and mirrors
    public static boolean isTrustedDownloadUrl(String value) {
        try {
            URI uri = new URI(value);
            boolean https = "https".equals(uri.getScheme());
            if (!https || uri.getUserInfo() != null || uri.getPort() != -1 && uri.getPort() != 443) {
                return false;
            }
            String host = uri.getHost();
            if (host != null) {
                switch (host) {
                    case "objects.githubusercontent.com":
                    case "release-assets.githubusercontent.com":
                        return true;
                    case "api.github.com":
                        // The releases API passes only as this one exact string, so any other path
                        // or query on that host fails.
                        return value.equals("https://api.github.com/repos/example-owner/example-app/releases?per_page=30");
                    case "github.com":
                        // github.com needs the release download prefix and no ".." in the decoded
                        // path; no query test is made here, unlike the mirror branch.
                        if (StringsKt.startsWith(value, "https://github.com/example-owner/example-app/releases/download/", false)) {
                            String path = uri.getPath();
                            if (!StringsKt.contains(path, "..", false)) {
                                return true;
                            }
                        }
                        return false;
                    default:
                        break;
                }
            }
            // Other hosts, and a null host, fall through to the two mirror prefixes, which also
            // forbid ".." and any raw query.
            if (!StringsKt.startsWith(value, "https://updates.mirror.example/android/", false)
                    && !StringsKt.startsWith(value, "https://dl.vendor.example/android/", false)) {
                return false;
            }
            String path = uri.getPath();
            return !StringsKt.contains(path, "..", false) && uri.getRawQuery() == null;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The fixed hosts, or (with the update server setting) an address under source: same scheme,
     * host and port, under its path, no "..", no query, no user info; plain http only on loopback.
     */
    public static boolean isTrustedDownloadUrl(String value, String source) {
        boolean fixed = isTrustedDownloadUrl(value);
        // A fixed-list match needs no source; a null source leaves only the fixed list.
        if (fixed || source == null) return fixed;
        try {
            URI uri = new URI(value);
            URI base = new URI(source);
            String host = base.getHost();
            // getHost keeps the brackets of an IPv6 literal, so loopback is matched as [::1].
            boolean loopback = "127.0.0.1".equals(host) || "localhost".equals(host) || "[::1]".equals(host);
            return ("https".equals(base.getScheme()) || "http".equals(base.getScheme()) && loopback)
                    && base.getScheme().equals(uri.getScheme()) && host.equals(uri.getHost()) && base.getPort() == uri.getPort()
                    && uri.getUserInfo() == null && uri.getRawQuery() == null && uri.getRawPath() != null
                    && uri.getRawPath().startsWith(base.getRawPath()) && !StringsKt.contains(uri.getPath(), "..", false);
        } catch (Throwable e) {
            return false;
        }
    }

    public static ReleaseInfo parseManifest(byte[] manifest, String signature, long currentCode, JSONObject release, String publicKey) throws IOException,
            JSONException {
        // The signature covers the exact bytes and is checked before any parsing, so an unverified
        // manifest is never read.
        if (!verifySignature(signature, publicKey, manifest)) {
            throw new IOException("Update signature does not match");
        }
        JSONObject json = new JSONObject(new String(manifest, Charsets.UTF_8));
        String version = json.optString("version");
        // A missing code or size defaults to -1, which the checks below refuse.
        long code = json.optLong("code", -1L);
        String fileName = json.optString("name");
        long size = json.optLong("size", -1L);
        String sha256 = json.optString("sha256");
        if (json.optInt("schema") == 1 && json.optString("product").equals("android")
                && json.optString("package").equals("com.prisalin.teleply")) {
            // The name must be the expected prefix, version and code joined by dashes plus .apk,
            // and size must lie from 1 to 134217728 inclusive.
            if (VERSION_PATTERN.c(version) && code > 0L && fileName.equals("Teleply-" + version + "-" + code + ".apk") && 1L <= size
                    && size < 134217729L) {
                if (SHA256_PATTERN.c(sha256)) {
                    // An equal or older code returns null rather than throwing, and only after
                    // every field check has passed.
                    if (code <= currentCode) {
                        return null;
                    }
                    ArrayList<String> urls = new ArrayList<>();
                    if (release != null) {
                        String githubUrl = "https://github.com/example-owner/example-app/releases/download/"
                                + release.optString("tag_name") + "/" + fileName;
                        JSONArray assets = release.optJSONArray("assets");
                        if (assets == null) {
                            assets = new JSONArray();
                        }
                        int count = assets.length();
                        ArrayList<JSONObject> assetList = new ArrayList<>(count);
                        for (int index = 0; index < count; index++) {
                            assetList.add(assets.getJSONObject(index));
                        }
                        JSONObject asset = null;
                        for (JSONObject candidate : assetList) {
                            if (candidate.optString("name").equals(fileName)) {
                                asset = candidate;
                                break;
                            }
                        }
                        // Each asset field must match exactly: the digest must read sha256:
                        // followed by the manifest hash, and any mismatch or a missing asset fails
                        // the whole update.
                        if (asset == null || !asset.optString("browser_download_url").equals(githubUrl)
                                || asset.optLong("size") != size
                                || !asset.optString("digest").equals("sha256:".concat(sha256))) {
                            throw new IOException("GitHub's APK disagrees with the manifest");
                        }
                        urls.add(githubUrl);
                    }
                    JSONArray listed = json.optJSONArray("urls");
                    if (listed == null) {
                        listed = new JSONArray();
                    }
                    // Only the first five entries are read; with seven, the sixth and seventh are
                    // ignored even if valid, and the source setting is not applied to them.
                    int limit = Math.min(listed.length(), 5);
                    for (int index = 0; index < limit; index++) {
                        String url = listed.optString(index);
                        // Repeats of an address already taken, including the release one, are
                        // skipped, so the order is the release asset, then the manifest's order.
                        if (StringsKt.endsWith(url, "/" + fileName, false) && isTrustedDownloadUrl(url) && !urls.contains(url)) {
                            urls.add(url);
                        }
                    }
                    if (urls.isEmpty()) {
                        throw new IOException("No usable download address");
                    }
                    String notes = json.optString("notes", "");
                    // Notes are trimmed and, when longer than 500 characters, cut to their first
                    // 500.
                    String trimmed = StringsKt.trim(notes).toString();
                    return new ReleaseInfo(version, code, size, urls, sha256,
                            trimmed.length() > 500 ? StringsKt.take(trimmed, 500).concat("") : trimmed);
                }
            }
        }
        // Any failed field check, including a wrong schema, product or package, ends here.
        throw new IOException("Unexpected update manifest");
    }

    public static boolean verifySignature(String signature, String publicKey, byte[] manifest) {
        try {
            // The basic decoder reads the key as X.509 encoded bytes; the signature is trimmed
            // first, because that decoder refuses surrounding whitespace.
            Base64.Decoder decoder = Base64.getDecoder();
            PublicKey key = KeyFactory.getInstance("").generatePublic(new X509EncodedKeySpec(decoder.decode(publicKey)));
            Signature verifier = Signature.getInstance("");
            verifier.initVerify(key);
            verifier.update(manifest);
            return verifier.verify(decoder.decode(StringsKt.trim(signature).toString()));
        } catch (Throwable e) {
            // Any exception while decoding or verifying yields false, which parseManifest reports
            // as a mismatched signature.
            return false;
        }
    }
}
