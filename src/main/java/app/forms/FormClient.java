/*
 * Starts background requests to two endpoint paths. Each fetch builds a FormTask from the stored
 * context, the path, the shared static parameter list and the caller's callback. It then runs the
 * task on AsyncTask's thread pool. Because formParams is static, every instance and both fetch
 * methods pass the same list.
 */
package app.forms;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class FormClient {
    public Context context;
    /**
     * One list object is shared by every instance, so parameters added anywhere are passed to
     * every later task.
     */
    public static List<FormParam> formParams = new ArrayList<>();
    public static FormClient instance;

    public FormClient(Context context) {
        this.context = context;
    }

    public static FormParam newParam(String key, String value) {
        return new FormParam(key, value);
    }

    public void fetchDns(Callback<String> callback) {
        FormTask task = new FormTask(
                context,
                Endpoints.dnsPath,
                1,
                callback,
                "Form",
                formParams,
                false
        );
        // THREAD_POOL_EXECUTOR lets tasks run in parallel instead of queuing on AsyncTask's
        // default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void fetchNote(Callback<String> callback) {
        FormTask task = new FormTask(
                context,
                Endpoints.notePath,
                1,
                callback,
                "Form",
                formParams,
                false
        );
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static class Endpoints {
        public static String baseUrl = "https://api.example/sm3/smart3/api/";
        public static String dnsPath = "home.php?action=dns";
        public static String notePath = "home.php?action=note";
    }
}
