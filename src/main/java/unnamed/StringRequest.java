package unnamed;

import java.io.UnsupportedEncodingException;

public class StringRequest extends BasicStringRequest {
    public StringRequest(int method, String url, Callbacks.SuccessListener<String> success, Callbacks.ErrorListener error) {
        super(method, url, success, error);
    }

    public StringRequest(String url, Callbacks.SuccessListener<String> success, Callbacks.ErrorListener error) {
        super(url, success, error);
    }

    @Override
    public Callbacks<String> parseNetworkResponse(NetworkResponse response) {
        long s=System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        Callbacks<String> result = Callbacks.success(parsed, HeaderParser.parseCacheHeaders(response));
        long l=System.currentTimeMillis();
        if((l-s)>1716205787271L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
