/*
 * Runs one community API request as an AsyncTask. onPreExecute lets an optional VSCommunityUI
 * prepare its view, and doInBackground sends the first request parameter through doPost when its
 * method is POST. onPostExecute then hands the resulting text to the ResponseListener on the main
 * thread, while progress values go to the UI. doPost looks up the URL for the action ID, encrypts
 * the parameter string with a triple-DES key derived on each call, posts the cipher bytes as an
 * octet-stream body, and reads the whole reply into a string. As an AsyncTask, each instance may
 * be executed only once.
 */
package com.fennezo.videoeditor.videomaker.VsCommunity.Api;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import secure.crypto.des.util.DesKeyGenerator;
import secure.crypto.des.util.TripleDesEncryptor;

import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.fennezo.videoeditor.videomaker.VsCommunity.entity.VsCommunityRequestParam;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

//后台请求类
public class VSAsyncRequestEntity extends AsyncTask<VsCommunityRequestParam, Integer, String> {

    /**
     * Receives the final text in onPostExecute; when it is null, results are only logged and then
     * dropped.
     */
    private ResponseListener _responseListener;
    private static final String TAG = "VideoShowAsyncRequestEntity";
    /**
     * 30 × 1000 = 30000 ms, applied only as the connect timeout in doPost; no limit is set here on
     * reading the reply.
     */
    public static final int TIME_OUT = 30 * 1000;

    public static final int HTTP_OK = 200;

    public static final String METHOD_POST = "POST";

    /**
     * Optional: when null, onPreExecute skips view setup and progress updates are only logged.
     */
    private VSCommunityUI _VideoShowUpdateUI;

    public VSAsyncRequestEntity(ResponseListener Listener) {
        super();
        _responseListener = Listener;
    }

    public VSAsyncRequestEntity(VSCommunityUI VideoShowUpdateUI, ResponseListener Listener) {
        super();
        this._VideoShowUpdateUI = VideoShowUpdateUI;
        _responseListener = Listener;
    }


    public VSCommunityUI get_VideoShowUpdateUI() {
        return _VideoShowUpdateUI;
    }

    public void set_VideoShowUpdateUI(VSCommunityUI _VideoShowUpdateUI) {
        this._VideoShowUpdateUI = _VideoShowUpdateUI;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCancelled(String result) {
        super.onCancelled(result);
    }

    /**
     * Runs on the main thread with whatever doInBackground returned: the reply text, the fixed
     * error string, or an empty string for a non-POST request.
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        if (_responseListener == null) {
            LogUtil.info(TAG, "_ActionApiInterFace OnVideoShowInitUI error by not init");
        } else {
            _responseListener.ResponseCallBack(result);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (_VideoShowUpdateUI != null) {
            _VideoShowUpdateUI.OnVideoShowInitUI();
            LogUtil.info(TAG, "VSCommunityUI OnVideoShowInitUI error by  callback");
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        if (_VideoShowUpdateUI == null) {
            LogUtil.info(TAG, "VSCommunityUI _VideoShowUpdateUI  error by  not init");
        } else {
            // Only the first progress value is forwarded; any further values are dropped.
            _VideoShowUpdateUI.OnVideoShowUpdateUI(progress[0]);
        }
    }

    @Override
    protected String doInBackground(VsCommunityRequestParam... params) {
        String result = "";
        // Only the first parameter object is used, so each task carries one request.
        VsCommunityRequestParam requestEnity = params[0];

        // only POST is sent; anything else yields an empty result
        if (requestEnity.getHttpMothod() == VsCommunityRequestParam.HTTP_POST) {
            result = doPost(requestEnity);
        }
        return result;
    }




    private String doPost(VsCommunityRequestParam requestEnity) {
        // VSCommunityConfig turns the action ID into the full request URL.
        String url = VSCommunityConfig.getserveurlByActionID(requestEnity.getActionID());
        LogUtil.info(TAG, "post =====>" + url);

        String json_data = null;
        try {
            String privateKey = DesKeyGenerator.generateKey("YOUR_PRIVATE_KEY_SEED", 3, "UTF-8");

            String paraJson = requestEnity.getDataToString();

            System.out.println("paraJson[" + paraJson + "]");
            // The UTF-8 bytes of the parameter string are encrypted, and these raw cipher bytes,
            // not any text form of them, are what the body carries.
            byte[] encryptData = TripleDesEncryptor.encrypt(privateKey.getBytes("UTF-8"), paraJson.getBytes("UTF-8"));
            String threeDesValue = new String(encryptData, "utf-8");

            System.out.println("threeDesValue[" + threeDesValue + "]");

            URL requestURL = new URL(url);

            HttpURLConnection conn = (HttpURLConnection) requestURL.openConnection();
            conn.setConnectTimeout(TIME_OUT);

            // 设置输入输出流
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // 设置不用缓存
            conn.setUseCaches(false);

            // 设置传送数据格式
            conn.setRequestMethod(METHOD_POST);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            // Content-Length is the byte count of encryptData, which is exactly what is written
            // below; for example, 48 cipher bytes give a header of "48".
            conn.setRequestProperty("Content-Length", String.valueOf(encryptData.length));

            conn.setRequestProperty("Content-Type", "application/octet-stream");

            // Every request property must be set before connect, because HttpURLConnection rejects
            // changes once it is connected.
            conn.connect();
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());

            dos.write(encryptData);
            dos.flush();
            // The body is flushed and closed before getResponseCode, which sends the request and
            // waits for the reply.
            dos.close();

            if (conn.getResponseCode() == HTTP_OK) {
                json_data = getResponse(conn.getInputStream());

                System.out.println("连接成功，response[" + json_data + "]");

            } else {
                json_data = getResponse(conn.getInputStream());

                System.out.println("连接失败，response[" + json_data + "]");

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure along the way, from key generation to reading the reply, ends here, so
            // the listener gets this fixed text rather than null or an exception.
            json_data = "Exception error post is my";

        }

        return json_data;
    }

    /**
     * Copies the stream into memory, at most 1024 bytes per read, until read returns -1, then
     * decodes the whole body with the platform default charset. A 2500-byte reply takes at least
     * three reads.
     */
    private String getResponse(InputStream in) throws IOException {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = in.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        return new String(bos.toByteArray());
    }

    private void doGet(VsCommunityRequestParam requestEnity) {

        String url = VSCommunityConfig.getserveurlByActionID(requestEnity.getActionID());

        LogUtil.info(TAG, "get =====>" + url);

        HttpGet httpget = new HttpGet(url);
        HttpResponse httpResponse = null;
        HttpClient client = new DefaultHttpClient();
        try {
            httpResponse = client.execute(httpget);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        makeCallBack(httpResponse);
    }

    private void makeCallBack(HttpResponse httpResponse) {
        if (httpResponse == null) {
            LogUtil.info(TAG, "httpResponse is null");
        } else {
            // 得到服务端的回应信息
            String result = "";
            InputStream inputStream = null;
            // 将服务端的回应信息转换为字符串
            HttpEntity httpEntity = httpResponse.getEntity();
            BufferedReader bufferedReader = null;

            try {
                inputStream = httpEntity.getContent();
                String line = null;
                bufferedReader = new BufferedReader(new InputStreamReader(
                        inputStream));
                while ((line = bufferedReader.readLine()) != null) {
                    result += line;
                }

            } catch (Exception e) {
                // whatever was read so far is still delivered
            } finally {
                closeInput(inputStream, bufferedReader);
            }

            if (_responseListener == null) {
                LogUtil.info(TAG, "_ActionApiInterFace OnVideoShowInitUI error by not init");
            } else {
                _responseListener.ResponseCallBack(result);
                LogUtil.info(TAG, "result ============>" + result);
            }

        }
    }

    private void closeInput(InputStream inputStream, BufferedReader bufferedReader) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The single callback for a finished request, called on the main thread from onPostExecute.
     */
    public interface ResponseListener {
        public void ResponseCallBack(String response);
    }
}
