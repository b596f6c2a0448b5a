// Stand-in for Firebase Remote Config: fetchAndActivate activates the defaults file the app ships (res/xml/remote_config_defaults.xml).
package f4;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.HashMap;

import tasks.TaskResult;

public final class d_2 {
    public final Context context;
    private final HashMap<String, String> values = new HashMap<>();

    public d_2(Context context) {
        this.context = context;
    }

    /** Completes with true once the defaults are active, or with the parse error. */
    public TaskResult fetchAndActivate() {
        TaskResult task = new TaskResult();
        try {
            int id = context.getResources().getIdentifier("remote_config_defaults", "xml", context.getPackageName());
            XmlResourceParser parser = context.getResources().getXml(id);
            String key = null;
            String tag = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlResourceParser.TEXT && "value".equals(tag) && key != null) {
                    values.put(key, parser.getText().trim());
                } else if (event == XmlResourceParser.END_TAG) {
                    tag = null;
                }
            }
            parser.close();
            task.complete(Boolean.TRUE);
        } catch (Exception e) {
            task.fail(e);
        }
        return task;
    }

    /** An unknown key reads as an empty string. */
    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
