/*
 * Performs the app's raw HTTP calls: a GET that returns the whole HttpResponse, and a multipart
 * POST that sends one PNG byte array and reads the JSON reply into an UploadResult. The two upload
 * methods build the same request body by hand and differ only in the connection type they cast to.
 * No state is kept between calls. Caught errors are printed or logged and become a null return, so
 * callers must check for null.
 */
package com.fenlatec.sim.core.http;

import android.content.Context;

import com.telvivio.swapshop.library.log.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class TTHttpClient {
    /**
     * Runs a blocking GET on a new DefaultHttpClient and returns the response as it is, so the
     * caller owns its entity and must read or consume it. A protocol or I/O error is printed and
     * gives null.
     */
    public HttpResponse getImage(String strUrl) {

        String url = strUrl;
        HttpClient httpClient = null;
        HttpResponse httpResponse = null;
        HttpGet httpGet = new HttpGet(url);
        try {
            httpClient = new DefaultHttpClient();
            httpResponse = httpClient.execute(httpGet);

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
             e.printStackTrace();
        }

        return httpResponse;
    }

    /**
     * Holds the two strings the upload server returns, taken from the "path" and "url" keys of its
     * JSON reply.
     */
    public static class UploadResult {
        public String uploadPath;
        public String uploadUrl;
    }

    /**
     * Writes a multipart/form-data body with a single part and returns the parsed reply, or null
     * when anything inside the try throws or the reply is empty. The part header carries
     * indentType, id and taskId as extra Content-Disposition parameters. For 1, 7, "t" and "a.png"
     * it reads form-data;type="1";id="7";taskid="t";name="file0";filename="a.png".
     */
    public UploadResult uploadImage(Context context, String strUlr, byte[] data, String destFilePath, int indentType, int id, String taskId) {
        Log.d("pic#uploadImage3 strUlr:" + strUlr);

        // The list holds exactly the one destFilePath, so the loop below writes one part named
        // file0. Its filename is that path and its content is the whole data array.
        List<String> mImgList = new ArrayList<String>();
        mImgList.add(destFilePath);

        String end = "\r\n";
        String Hyphens = "--";
        // Every delimiter in the body must equal "--" plus this value, so the literal on the part
        // line and end_data depend on it; change all three together.
        String boundary = "---------acebdf13572468";
        try {
            URL url = new URL(strUlr);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();

            /**
             * 设置关键值
             */
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setUseCaches(false); // post方式不能使用缓存
            con.setRequestMethod("POST");
            con.setRequestProperty("Charsert", "UTF-8"); // 设置请求头信息
            con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);//设置边界

            DataOutputStream ds = new DataOutputStream(con.getOutputStream());
            // The closing delimiter is CRLF, "--", the boundary, "--", CRLF. Its leading CRLF ends
            // the raw bytes of the last part.
            byte[] end_data = (end + Hyphens + boundary + Hyphens + end).getBytes();//定义最后数据分隔线

            int i = 0;
            for (int size = mImgList.size(); i < size; i++) {

                StringBuilder split = new StringBuilder();
                split.append("Content-Disposition: form-data;type=\"" + indentType + "\"");
                split.append(";id=\"" + id + "\"");
                split.append(";taskid=\"" + taskId + "\"");
                split.append(";name=\"" + "file" + i + "\"");
                split.append(";filename=\"" + mImgList.get(i) + "\"").append(end);
                // Hard-coded as "--" plus boundary. The blank line after Content-Type separates
                // the part headers from the image bytes written next.
                String newLine = "-----------acebdf13572468\r\n";
                newLine += split.toString();
                newLine += "Content-Type: image/png\r\n\r\n";//如果上传其他类型文件请参考相应的对照表

                ds.write(newLine.getBytes());

                ds.write(data);
                Log.i("file size len:" + data.length);

            }

            ds.write(end_data);
            ds.flush();

            // The body must be fully written and closed before the reply is read below.
            ds.close();

            /**
             * 获取响应的流
             */
            InputStream is = null;
            // For an error status of 400 or above, getInputStream throws an IOException, which
            // reaches the outer catch and yields null.
            try {
            is = con.getInputStream();
            InputStreamReader reader = new InputStreamReader(is);
            BufferedReader bufferedReader = new BufferedReader(reader);
            // Only the first line is read, and it must be one JSON object holding "path" and
            // "url". getString throws if either is missing, which gives null through the outer
            // catch.
            String line = bufferedReader.readLine();
            if (line != null) {
                Log.d("pic#line:" + line);
                JSONObject jsonObject = new JSONObject(line);
                UploadResult uploadResult = new UploadResult();
                uploadResult.uploadPath = jsonObject.getString("path");
                uploadResult.uploadUrl = jsonObject.getString("url");

                bufferedReader.close();
                reader.close();
                con.disconnect();
                return uploadResult;

            }
            bufferedReader.close();
            reader.close();
            con.disconnect();
            } finally {
                if (is != null) {
                    is.close();
                }
                con.disconnect();
            }
        } catch (Exception e) {
            Log.e("TTHttpClient#uploadImage#post File fail");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as uploadImage except for the HttpsURLConnection cast. A plain http URL throws
     * ClassCastException inside the try and yields null.
     */
    public UploadResult uploadImageHttps(Context context, String strUlr, byte[] data, String destFilePath, int indentType, int id, String taskId) {
        Log.d("pic#uploadImage3 strUlr:" + strUlr);

        List<String> mImgList = new ArrayList<String>();
        mImgList.add(destFilePath);

        String end = "\r\n";
        String Hyphens = "--";
        String boundary = "---------acebdf13572468";
        try {
            URL url = new URL(strUlr);
            // Only this cast differs from uploadImage. The request, body and reply handling below
            // match it line for line, so a change to one method belongs in both.
            HttpsURLConnection con = (HttpsURLConnection) url.openConnection();

            /**
             * 设置关键值
             */
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setUseCaches(false); // post方式不能使用缓存
            con.setRequestMethod("POST");
            con.setRequestProperty("Charsert", "UTF-8"); // 设置请求头信息
            con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);//设置边界

            DataOutputStream ds = new DataOutputStream(con.getOutputStream());
            byte[] end_data = (end + Hyphens + boundary + Hyphens + end).getBytes();//定义最后数据分隔线

            int i = 0;
            for (int size = mImgList.size(); i < size; i++) {

                StringBuilder split = new StringBuilder();
                split.append("Content-Disposition: form-data;type=\"" + indentType + "\"");
                split.append(";id=\"" + id + "\"");
                split.append(";taskid=\"" + taskId + "\"");
                split.append(";name=\"" + "file" + i + "\"");
                split.append(";filename=\"" + mImgList.get(i) + "\"").append(end);
                String newLine = "-----------acebdf13572468\r\n";
                newLine += split.toString();
                newLine += "Content-Type: image/png\r\n\r\n";//如果上传其他类型文件请参考相应的对照表

                ds.write(newLine.getBytes());

                ds.write(data);
                Log.i("file size len:" + data.length);

            }

            ds.write(end_data);
            ds.flush();

            ds.close();

            /**
             * 获取响应的流
             */
            InputStream is = null;
            try {
            is = con.getInputStream();
            InputStreamReader reader = new InputStreamReader(is);
            BufferedReader bufferedReader = new BufferedReader(reader);
            String line = bufferedReader.readLine();
            if (line != null) {
                Log.d("pic#line:" + line);
                JSONObject jsonObject = new JSONObject(line);
                UploadResult uploadResult = new UploadResult();
                uploadResult.uploadPath = jsonObject.getString("path");
                uploadResult.uploadUrl = jsonObject.getString("url");

                bufferedReader.close();
                reader.close();
                con.disconnect();
                return uploadResult;

            }
            bufferedReader.close();
            reader.close();
            con.disconnect();
            } finally {
                if (is != null) {
                    is.close();
                }
                con.disconnect();
            }
        } catch (Exception e) {
            Log.e("TTHttpClient#uploadImage#post File fail");
            e.printStackTrace();
        }
        return null;
    }

}
