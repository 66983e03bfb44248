/*
 * Builds ServiceGrpc stubs whose channel carries request headers, and assembles those headers from
 * the app's API key, package name and signing certificate digest. Callers normally call
 * createHeaders first and pass the resulting Metadata to newStub, which attaches it through
 * HeaderConverter. The digest is a SHA-1 of the first signature PackageManager reports. It is left
 * out when it cannot be computed.
 */
package app.signing;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import appcore.AppContextProvider;
import com.google.common.io.BaseEncoding;
import grpcutil.HeaderConverter;
import io.grpc.Channel;
import io.grpc.ClientInterceptors;
import io.grpc.Metadata;
import rpc.ServiceGrpc;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ApiClientFactory {
    private final AppContextProvider appContextProvider;

    public ApiClientFactory(AppContextProvider appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    public ServiceGrpc.Stub newStub(Channel channel, Metadata metadata) {
        // The channel and the interceptor from HeaderConverter.attachHeaders go to
        // ClientInterceptors.b. The stub is built on the channel that call returns, not on the one
        // passed in.
        Channel interceptedChannel = ClientInterceptors.b(
                channel, HeaderConverter.attachHeaders(metadata));

        return ServiceGrpc.newStub(interceptedChannel);
    }

    public Metadata createHeaders() {
        Metadata.AsciiMarshaller<String> apiKey = Metadata.ASCII_STRING_MARSHALLER;
        Metadata.Key<String> apiKeyHeader = Metadata.Key.of("X-Goog-Api-Key", apiKey);
        Metadata.Key<String> packHeader = Metadata.Key.of("X-Android-Package", apiKey);
        Metadata.Key<String> certHeader = Metadata.Key.of("X-Android-Cert", apiKey);

        Metadata metadata = new Metadata();
        String packageName = appContextProvider.getApplicationContext().getPackageName();

        metadata.o(apiKeyHeader, appContextProvider.getOptions().getApiKey());
        metadata.o(packHeader, packageName);
        String certSha1 = getSigningCertSha1(appContextProvider.getApplicationContext().getPackageManager(), packageName);
        // A null digest means the certificate header is not added at all.
        if (certSha1 != null) {
            metadata.o(certHeader, certSha1);
        }
        return metadata;
    }

    public static String getSigningCertSha1(PackageManager packageManager, String packageName) {
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Null package info, a null or empty signatures array, or a null first signature each
            // yield null. Only signatures[0] is used, even when there are several.
            if (packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.length != 0) {
                Signature cert = packageInfo.signatures[0];
                return cert != null ? toSha1Hex(cert) : null;
            } else {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String toSha1Hex(Signature signature) {
        byte[] certBytes = signature.toByteArray();

        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] sha1 = md.digest(certBytes);
            // The 20-byte SHA-1 digest is turned into a String by the BaseEncoding chain
            // a().n().f. If the SHA1 algorithm is unavailable, the method returns null, which
            // createHeaders treats as no certificate.
            return BaseEncoding.a().n().f(sha1);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
