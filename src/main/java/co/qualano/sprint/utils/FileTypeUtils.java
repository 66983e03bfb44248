/*
 * Identifies a file's type from its first bytes by turning them into a lowercase hex string and
 * looking that string up in a Properties table loaded from an asset file. The private constructor
 * loads the table, and getInstance creates the single shared instance on first use. Each public
 * getFileType overload reads up to 10 header bytes and passes them to getFileType(byte[]), which
 * tries three progressively looser keys. The table is static, so every caller shares whatever the
 * first construction loaded.
 */
package co.qualano.sprint.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;

public class FileTypeUtils {
    /**
     * Asset file name that the constructor opens and loads into mFileTypes.
     */
    protected static final String MIMETYPES_PROPERTIES = "FileTypes.properties";
    /**
     * Maps hex header strings to type names. It is created before loading, so if the asset cannot
     * be opened or parsed, it stays empty and every lookup returns null.
     */
    protected static Properties mFileTypes = null;

    /**
     * Cached instance that getInstance creates on its first call.
     */
    private static FileTypeUtils fileTypeUtils;

    /** 10字节长的字节数组转换为16进制字符串 **/
    private String get10ByteHeader(File file) {
        // Opens and closes its own stream. If the read throws, the exception is swallowed and the
        // result stays null.
        String result = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // 20 / 2 = 10 bytes, which bytesToHexString turns into 20 hex digits.
            byte[] byteBuffer = new byte[20 / 2];
            fileInputStream.read(byteBuffer, 0, 10);
            result = bytesToHexString(byteBuffer);
        } catch (Exception ignored) {
        } finally {
            try {
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /** 10字节长的字节数组 **/
    private byte[] get10ByteHeaderBytes(File file) {
        // Returns the raw 10-byte buffer. If the file cannot be opened, the null check before
        // close lets the method return null.
        byte[] result = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            byte[] byteBuffer = new byte[20 / 2];
            fileInputStream.read(byteBuffer, 0, 10);
            result = byteBuffer;
        } catch (Exception ignored) {
        } finally {
            try {
                if (fileInputStream != null) fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /** 3字节长的字节数组转换为16进制字符串 **/
    private String get3ByteHeader(File file) {
        String result = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            byte[] byteBuffer = new byte[6 / 2];
            fileInputStream.read(byteBuffer, 0, 3);
            result = bytesToHexString(byteBuffer);
        } catch (Exception ignored) {
        } finally {
            try {
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns null for a null file, a missing file, or a file shorter than 11 bytes. For example,
     * a 10-byte file returns null even though it holds a full 10-byte header. Otherwise it reads
     * 10 bytes and delegates to the byte[] lookup.
     */
    public String getFileType(File file) {
        if (file == null) return null;
        String mimeType = null;
        final String NULL_EXCEPTION = null;
        /**
         * 通过文件头识别文件类型
         */
        if (file.exists() && file.length() >= 11) {
            byte[] fileHeaderBytes = get10ByteHeaderBytes(file);
            mimeType = getFileType(fileHeaderBytes);
        } else {
            return NULL_EXCEPTION; // 空文件或不存在的文件，返回null
        }

        return mimeType;
    }

    /** 10字节长的字节数组转换为16进制字符串 **/
    private String get10ByteHeader(InputStream inputStream) {
        // Closes the caller's stream in finally, so the stream cannot be read again afterwards.
        String result = null;
        try {
            byte[] byteBuffer = new byte[20 / 2];
            inputStream.read(byteBuffer, 0, 10);
            result = bytesToHexString(byteBuffer);
        } catch (Exception ignored) {
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /** 10字节长的字节数组 **/
    private byte[] get10ByteHeaderBytes(InputStream inputStream) {
        // Reads up to 10 bytes from the stream's current position, then closes the stream, which
        // the caller must not reuse. If the read throws, the result is null.
        byte[] result = null;
        try {
            byte[] byteBuffer = new byte[20 / 2];
            inputStream.read(byteBuffer, 0, 10);
            result = byteBuffer;
        } catch (Exception ignored) {
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /** 3字节长的字节数组转换为16进制字符串 **/
    private String get3ByteHeader(InputStream inputStream) {
        String result = null;
        try {
            byte[] byteBuffer = new byte[6 / 2];
            inputStream.read(byteBuffer, 0, 3);
            result = bytesToHexString(byteBuffer);
        } catch (Exception ignored) {
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * There is no length check here, so whatever bytes were read go straight to the byte[] lookup.
     * The stream is consumed and closed.
     */
    public String getFileType(InputStream inputStream) {
        if (inputStream == null) return null;
        String mimeType = null;
        final String NULL_EXCEPTION = null;
        /**
         * 通过文件头识别文件类型
         */
        byte[] fileHeaderBytes = get10ByteHeaderBytes(inputStream);
        mimeType = getFileType(fileHeaderBytes);
        return mimeType;
    }

    /**
     * Three lookups, in order: an exact 20-hex-digit key, then the first key starting with the first
     * five hex digits, then an exact 6-hex-digit key. For bytes 89 50 4E 47 0D 0A 1A 0A 00 00, the
     * keys tried are "89504e470d0a1a0a0000", any key starting with "89504", then "89504e".
     */
    public String getFileType(byte[] fileHeaderBytes) {
        if (fileHeaderBytes == null) return null;
        String mimeType = null;
        final String NULL_EXCEPTION = null;

        // Arrays of 0 or 1 bytes return null without any lookup.
        if (fileHeaderBytes == null || fileHeaderBytes.length < 2) {
            mimeType = NULL_EXCEPTION;
        } else {
            // subarray clamps to the array length, so a 4-byte array yields an 8-digit key rather
            // than 20.
            mimeType = bytesToHexString(subarray(fileHeaderBytes, 0, 10));
            String type = mFileTypes.getProperty(mimeType);
            if (TextUtils.isEmpty(type)) {
                Iterator<Object> iterator = mFileTypes.keySet().iterator();
                // The prefix is the first five hex digits, or fewer for a shorter key. Properties
                // key order is unspecified, so when several keys share the prefix, which one wins
                // is not fixed.
                String superMime = mimeType.substring(0, Math.min(5, mimeType.length()));
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    if (key.startsWith(superMime)) {
                        type = mFileTypes.getProperty(key);
                        break;
                    }
                }
            }

            if (TextUtils.isEmpty(type)) {
                // Last try: the first 3 bytes as 6 hex digits. If this also misses, the method
                // returns null.
                mimeType = bytesToHexString(subarray(fileHeaderBytes, 0, 3));
                type = mFileTypes.getProperty(mimeType);
            }
            return type;
        }
        return mimeType;
    }

    /**
     * 读取assets目录下的配置文件FileTypes.properties，存放于properties中
     */
    private FileTypeUtils(Context context) {
        // Replaces the shared static table. This runs only through getInstance, so it loads once
        // per process.
        try {
            mFileTypes = new Properties();
            mFileTypes.load(context.getAssets().open(MIMETYPES_PROPERTIES));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * byte数组转换为16进制字符串
     *
     * @param bytes
     * @return
     */
    private String bytesToHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps a signed byte into 0–255, so -119 becomes 0x89 and gives "89"
            // rather than a negative value.
            int value = bytes[i] & 0xFF;
            String hexValue = Integer.toHexString(value);
            // Pads single-digit values: byte 10 gives "a", which becomes "0a", keeping every byte
            // two digits wide.
            if (hexValue.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hexValue);
        }
        return stringBuilder.toString();
    }

    /**
     * Creates the instance only on the first call; a context passed on later calls is ignored.
     */
    public static FileTypeUtils getInstance(Context context) {
        if (fileTypeUtils == null) {
            fileTypeUtils = new FileTypeUtils(context);
        }
        return fileTypeUtils;
    }

    /**
     * Clamps start to 0 and end to the array length. An empty or inverted range returns an empty
     * array, and a null array returns null. For example, (4-byte array, 0, 10) copies 4 bytes.
     */
    public byte[] subarray(byte[] array, int startIndexInclusive, int endIndexExclusive) {
        if (array == null) {
            return null;
        }
        if (startIndexInclusive < 0) {
            startIndexInclusive = 0;
        }
        if (endIndexExclusive > array.length) {
            endIndexExclusive = array.length;
        }
        int newSize = endIndexExclusive - startIndexInclusive;
        if (newSize <= 0) {
            return new byte[0];
        }

        byte[] subarray = new byte[newSize];
        System.arraycopy(array, startIndexInclusive, subarray, 0, newSize);

        return subarray;
    }
}
