/*
 * Inflates the list and starts GetMore. On a worker thread, GetMore reads the MORE_DATA body
 * through HttpHandler and turns its "more" array into rows of three strings. onPostExecute runs
 * back on the main thread and gives that one list to both the adapter and the click handler, so
 * row position p is the same entry in both.
 */
package com.telsatec.btsvideocall.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.telsatec.btsvideocall.R;
import com.telsatec.btsvideocall.activity.AdServerGajah;
import com.telsatec.btsvideocall.adapter.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apps of AdServerGajah.MORE_DATA, fetched off the main thread, each with its title and
 * icon; a tap opens the app's link. No answer or bad JSON lists what was read before the fault.
 */
public class FragmentMore extends Fragment {
    private static final String TAG = FragmentMore.class.getSimpleName();
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        listView = (ListView) view.findViewById(R.id.listMore);
        // listView is assigned before the task starts because onPostExecute writes to it; each new
        // view starts a fresh fetch.
        new GetMore().execute();
        return view;
    }

    /**
     * Each app is read as {judul, icon, link}.
     */
    private class GetMore extends AsyncTask<Void, Void, List<String[]>> {

        @Override
        protected List<String[]> doInBackground(Void... arg0) {
            List<String[]> apps = new ArrayList<>();
            String jsonStr = new HttpHandler().makeServiceCall(AdServerGajah.MORE_DATA);
            if (jsonStr != null) {
                try {
                    JSONArray more = new JSONObject(jsonStr).getJSONArray("more");
                    for (int i = 0; i < more.length(); i++) {
                        JSONObject c = more.getJSONObject(i);
                        // Entries are appended one at a time, so if entry 2 of 5 lacks "link",
                        // getString throws and entries 0 and 1 are the ones listed.
                        apps.add(new String[]{c.getString("judul"), c.getString("icon"), c.getString("link")});
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                }
            }
            return apps;
        }

        @Override
        protected void onPostExecute(final List<String[]> apps) {
            // The fragment can be detached while the request runs; getActivity() is then null and
            // there is no context for the adapter, so the result is dropped.
            if (getActivity() == null) {
                return;
            }
            listView.setAdapter(new ArrayAdapter<String[]>(getActivity(), R.layout.more_row, apps) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // A row scrolled out of view is reused and only its text and icon are
                    // replaced; in each entry [0] is the text, [1] the icon URL and [2] the link.
                    View row = convertView != null ? convertView
                            : LayoutInflater.from(getContext()).inflate(R.layout.more_row, parent, false);
                    ((TextView) row.findViewById(R.id.txtMore)).setText(apps.get(position)[0]);
                    Picasso.get().load(apps.get(position)[1]).into((ImageView) row.findViewById(R.id.imgMore));
                    return row;
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The link goes to whatever app handles ACTION_VIEW for its URI; MoreAppsTest
                    // expects a store URL opened this way.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position)[2])));
                }
            });
        }
    }
}
