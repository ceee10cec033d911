/*
 * Derives small numeric codes from the trailing lowercase hex characters of the device id or a
 * timestamp string. buildCode joins a check value from the last character with a range index from
 * the last three; generateCode reverses this by searching the index's range for a three-digit hex
 * value with that check and appending it to the current millisecond time. containsCurrentCode
 * splits text on the separator and looks for the device-derived check.
 */
package unnamed;

import android.text.TextUtils;

public class ShortCodeUtil {
    public static final int INVALID_CODE = -1;
    public static int currentCode(){
        int code;
        // Returns INVALID_CODE when the device id is empty.
        String deviceID = DeviceInfoHelper.getSafeDeviceId(AppUtils3.getApplication());
        if (!TextUtils.isEmpty(deviceID) && deviceID.length() >= 1) {
            char last = deviceID.charAt(deviceID.length() - 1);
            code = charCheckValue(last);
        } else {
            code = INVALID_CODE;
        }
        return code;
    }

    public static int codeValue(String timestamp) {
        int code = 1;
        try {
            if (!TextUtils.isEmpty(timestamp) && timestamp.length() >= 3) {
                char last3 = timestamp.charAt(timestamp.length() - 3);
                char last2 = timestamp.charAt(timestamp.length() - 2);
                char last =timestamp.charAt(timestamp.length() - 1);
                // The last three characters read as hex give 0 to 4095; for "0ff", 255/41 = 6, so
                // the code is 7, and the codes cover 1 to 100.
                int value = hexDigitValue(last3) * 16 * 16 + hexDigitValue(last2) * 16 + hexDigitValue(last);
                code = value / 41 + 1;
            }
        }catch (Exception e){
        }
        return code;
    }

    public static int lastCharCheckValue(String timestamp) {
        // 777 signals an empty timestamp, outside the 1 to 8 range of real checks.
        int check = 777;
        if(!TextUtils.isEmpty(timestamp) && timestamp.length() >= 1){
            char last = timestamp.charAt(timestamp.length()-1);
            check = charCheckValue(last);
        }
        return check;
    }

    public static int hexDigitValue(char c) {
        // Maps 'a' to 'f' to 10 to 15; '0' to '9' give their digit value because '0' is 48, a
        // multiple of 16.
        if (c >= 'a') {
            c -= ('a' - 10);
        }
        int code = 1;
        try {
            code = c % 16;
        }catch (Exception e){

        }
        return code;
    }

    public static String buildCode(String timestamp) {
        return lastCharCheckValue(timestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeValue(timestamp);
    }

    public static boolean containsCurrentCode(String text){
        if(TextUtils.isEmpty(text)){
            return false;
        }
        String code = String.valueOf(currentCode());
        try {
            String[] codes = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String codeStr : codes) {
                if(code.equals(codeStr)){
                    return true;
                }
            }
        }catch (Exception e){

        }
        return false;
    }

    public static String generateCode(String code2) {
        String result = "";
        try {
            String[] codes = code2.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int check = Integer.parseInt(codes[0]);
            int codeValue = Integer.parseInt(codes[1]);
            // For check 3 and code 7 the range is 246 to 286; 0x0f6 ends in '6' (check 7), and the
            // first match is 0x0fa (check 3), giving the millisecond time followed by "0fa", which
            // buildCode turns back into check 3 and code 7.
            int ox = (codeValue - 1) * 41;
            int cx = ox + 41 - 1;
            for (int i = ox; i <= cx; i++) {
                String hex = String.format("%03x", i);
                int check2 = charCheckValue(hex.charAt(hex.length() - 1));
                if(check2 == check){
                    return System.currentTimeMillis() + hex;
                }
            }
        }catch (Exception e){
        }
        // Stays empty on unparsable input or when no value in the range matches.
        return result;
    }

    public static int charCheckValue(char last) {
        // Lowercase hex only; '0' is 48, so every hex digit gives 1 plus its value mod 8, range 1
        // to 8, e.g. '9' gives 2 and 'a' gives 3.
        if(last >= 'a'){
            last -= ('a' - 10);
        }
        int check = 1;
        try {
            check = 1 + last % 8;
        }catch (Exception e){
        }
        return check;
    }
}
