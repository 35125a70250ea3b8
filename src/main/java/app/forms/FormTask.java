/*
 * Sends URL-encoded form parameters as the request body to a path under the shared base URL on a
 * background thread, then passes the reply, decoded as UTF-8, to a callback on the main thread.
 * The constructor prepares the URL and body, doInBackground performs the exchange, and
 * onPostExecute delivers the result.
 */
package app.forms;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.*;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class FormTask extends AsyncTask<Void, Void, String> {
    public String url;
    public Callback<String> callback;
    public String tag;
    public String body = "";

    public FormTask(Context context, String path, int type, Callback<String> callback,
            String tag, List<FormParam> params, boolean flag) {
        this.url = FormClient.Endpoints.baseUrl + path;
        this.callback = callback;
        this.tag = tag;
        for (FormParam param : params) {
            // Adds '&' only between pairs, never before the first; for example, key id with value
            // "a b&c" becomes id=a%20b%26c.
            body += (body.isEmpty() ? "" : "&") + Uri.encode(param.key) + "=" + Uri.encode(param.value);
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes());
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                response.write(b);
            }
            return response.toString("UTF-8");
        } catch (IOException e) {
            Log.e(tag, url, e);
            // Null then reaches the callback, so receivers must handle a failed request.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        callback.onResponse(result);
    }
}
