package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HexFormat;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's HTTP API: the object storage the app puts ride FIT files to
 * through the AWS S3 client (TransferUtility), when that client's endpoint is pointed at this
 * server (AmazonS3Client.setEndpoint("https://127.0.0.1:&lt;port&gt;"): for an IP endpoint the
 * client addresses objects path-style, /&lt;bucket&gt;/&lt;key&gt;). It serves the S3 calls that
 * client makes: PUT object (the body "aws-chunked" as the client signs it), the multipart upload
 * of large files (initiate, upload part, complete, abort) and GET object (with a byte range); each
 * answer carries the MD5 ETag the client checks. Objects are files under s3/&lt;bucket&gt;/ in the
 * data folder. Signatures are not checked.
 */
final class ObjectStore {

    private static final Pattern CHUNK_HEADER = Pattern.compile("([0-9a-fA-F]+)(;[^\\r\\n]*)?");
    private static final Pattern PART = Pattern.compile("<PartNumber>(\\d+)</PartNumber>");

    private final File root;

    ObjectStore(File root) {
        this.root = root;
    }

    synchronized void handle(Exchange ex) throws IOException {
        String path = ex.path();
        int slash = path.indexOf('/');
        String bucket = path.substring(0, slash);
        String key = path.substring(slash + 1);
        File object = new File(new File(root, bucket), key);
        if (path.contains("..")) {
            error(ex, 400, "InvalidArgument", "Bad key.");
            return;
        }
        String uploadId = ex.query("uploadId");
        switch (ex.method()) {
            case "PUT":
                if (uploadId != null) {
                    putPart(ex, uploadId);
                } else {
                    byte[] content = content(ex);
                    object.getParentFile().mkdirs();
                    Files.write(object.toPath(), content);
                    ex.setHeader("ETag", etag(content));
                    ex.send(200, null, new byte[0]);
                }
                return;
            case "POST":
                if (ex.queryAll("uploads").size() > 0) {
                    String id = UUID.randomUUID().toString().replace("-", "");
                    new File(root, ".uploads/" + id).mkdirs();
                    xml(ex, 200, "<InitiateMultipartUploadResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">"
                            + "<Bucket>" + bucket + "</Bucket><Key>" + escape(key) + "</Key><UploadId>" + id
                            + "</UploadId></InitiateMultipartUploadResult>");
                } else if (uploadId != null) {
                    complete(ex, bucket, key, object, uploadId);
                } else {
                    error(ex, 400, "InvalidRequest", "Unsupported POST.");
                }
                return;
            case "DELETE":
                if (uploadId != null) {
                    removeUpload(uploadId);
                } else {
                    object.delete();
                }
                ex.send(204, null, new byte[0]);
                return;
            case "GET":
                get(ex, object);
                return;
            default:
                error(ex, 405, "MethodNotAllowed", "Method not allowed.");
        }
    }

    private void get(Exchange ex, File object) throws IOException {
        if (!object.isFile()) {
            error(ex, 404, "NoSuchKey", "The specified key does not exist.");
            return;
        }
        byte[] content = Files.readAllBytes(object.toPath());
        ex.setHeader("ETag", etag(content));
        ex.setHeader("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(
                ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(object.lastModified()), ZoneOffset.UTC)));
        ex.setHeader("Accept-Ranges", "bytes");
        String range = ex.header("Range");
        if (range != null && range.startsWith("bytes=") && content.length > 0) {
            String[] bounds = range.substring("bytes=".length()).split("-", -1);
            long first = Long.parseLong(bounds[0]);
            long last = bounds[1].isEmpty() ? content.length - 1 : Math.min(Long.parseLong(bounds[1]), content.length - 1);
            if (first >= content.length || first > last) {
                ex.setHeader("Content-Range", "bytes */" + content.length);
                error(ex, 416, "InvalidRange", "The requested range is not satisfiable.");
                return;
            }
            byte[] part = new byte[(int) (last - first + 1)];
            System.arraycopy(content, (int) first, part, 0, part.length);
            ex.setHeader("Content-Range", "bytes " + first + "-" + last + "/" + content.length);
            ex.send(206, "application/octet-stream", part);
            return;
        }
        ex.send(200, "application/octet-stream", content);
    }

    private void putPart(Exchange ex, String uploadId) throws IOException {
        File upload = new File(root, ".uploads/" + uploadId);
        if (!upload.isDirectory()) {
            error(ex, 404, "NoSuchUpload", "The specified upload does not exist.");
            return;
        }
        byte[] content = content(ex);
        Files.write(new File(upload, String.valueOf(Integer.parseInt(ex.query("partNumber")))).toPath(), content);
        ex.setHeader("ETag", etag(content));
        ex.send(200, null, new byte[0]);
    }

    /**
     * Joins the parts the completion names, in its order, into the object.
     */
    private void complete(Exchange ex, String bucket, String key, File object, String uploadId) throws IOException {
        File upload = new File(root, ".uploads/" + uploadId);
        if (!upload.isDirectory()) {
            error(ex, 404, "NoSuchUpload", "The specified upload does not exist.");
            return;
        }
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        ByteArrayOutputStream digests = new ByteArrayOutputStream();
        int parts = 0;
        Matcher matcher = PART.matcher(new String(ex.body(), StandardCharsets.UTF_8));
        while (matcher.find()) {
            File part = new File(upload, matcher.group(1));
            if (!part.isFile()) {
                error(ex, 400, "InvalidPart", "Part " + matcher.group(1) + " was not uploaded.");
                return;
            }
            byte[] content = Files.readAllBytes(part.toPath());
            joined.write(content);
            digests.write(md5(content));
            parts++;
        }
        object.getParentFile().mkdirs();
        Files.write(object.toPath(), joined.toByteArray());
        removeUpload(uploadId);
        String etag = "\"" + HexFormat.of().formatHex(md5(digests.toByteArray())) + "-" + parts + "\"";
        xml(ex, 200, "<CompleteMultipartUploadResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\"><Location>"
                + ex.baseUrl() + "/" + bucket + "/" + escape(key) + "</Location><Bucket>" + bucket + "</Bucket><Key>"
                + escape(key) + "</Key><ETag>" + escape(etag) + "</ETag></CompleteMultipartUploadResult>");
    }

    private void removeUpload(String uploadId) {
        File upload = new File(root, ".uploads/" + uploadId);
        File[] parts = upload.listFiles();
        if (parts != null) {
            for (File part : parts) {
                part.delete();
            }
        }
        upload.delete();
    }

    /**
     * The object's bytes: a body the client sent "aws-chunked" (x-amz-content-sha256
     * STREAMING-...) is a run of "&lt;hex size&gt;;chunk-signature=...\r\n&lt;data&gt;\r\n" ending in a
     * chunk of size 0.
     */
    private static byte[] content(Exchange ex) throws IOException {
        byte[] body = ex.body();
        String sha = ex.header("x-amz-content-sha256");
        String encoding = ex.header("Content-Encoding");
        if (!(sha != null && sha.startsWith("STREAMING-")) && !(encoding != null && encoding.contains("aws-chunked"))) {
            return body;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int lineEnd = at;
            while (lineEnd + 1 < body.length && !(body[lineEnd] == '\r' && body[lineEnd + 1] == '\n')) {
                lineEnd++;
            }
            Matcher header = CHUNK_HEADER.matcher(new String(body, at, lineEnd - at, StandardCharsets.ISO_8859_1));
            if (!header.matches()) {
                throw new IOException("bad aws-chunked body");
            }
            int size = Integer.parseInt(header.group(1), 16);
            if (size == 0) {
                break;
            }
            out.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static String etag(byte[] content) {
        return "\"" + HexFormat.of().formatHex(md5(content)) + "\"";
    }

    private static byte[] md5(byte[] content) {
        try {
            return MessageDigest.getInstance("MD5").digest(content);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void xml(Exchange ex, int status, String body) throws IOException {
        ex.send(status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body)
                .getBytes(StandardCharsets.UTF_8));
    }

    private static void error(Exchange ex, int status, String code, String message) throws IOException {
        xml(ex, status, "<Error><Code>" + code + "</Code><Message>" + escape(message) + "</Message><RequestId>"
                + UUID.randomUUID() + "</RequestId></Error>");
    }

    /** The text made safe inside XML or HTML text and quoted attributes. */
    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
