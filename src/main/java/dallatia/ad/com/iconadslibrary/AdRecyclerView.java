/*
 * Shows server-supplied ad entries inside this frame. Each constructor stores the context, points
 * mainFrameLayout at itself and calls init, which calls setView. setView adds a RecyclerView, a
 * hidden progress frame and a custom frame holding the owner-name text, then starts getAdDataTask.
 * The task hides the frame and posts a form request on a background thread. It parses the JSON
 * into AdModel entries and, back on the UI thread, attaches an AdRecyclerAdapter in grid or
 * horizontal layout. The adapter binds each entry's name and icon, pulses the icon and asks before
 * opening the app's Play Store page.
 */
package dallatia.ad.com.iconadslibrary;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import dallatia.ad.com.iconadslibrary.iconadsutility.DallaTiaConfig;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Frame that fetches an ad list from DallaTiaConfig.SERVER_LINK and shows it as a grid or a
 * horizontal row. It stays hidden unless at least one ad arrives.
 */
public class AdRecyclerView extends FrameLayout {
    /**
     * Created in setView, but it gets a layout manager and adapter only after a fetch that returns
     * at least one entry.
     */
    RecyclerView recyclerView;
    ArrayList<String> name = new ArrayList<>();
    Context mContext;
    /**
     * Always this view. The task toggles its visibility to hide or show the whole widget.
     */
    private FrameLayout mainFrameLayout;
    private View mProgressFrame;
    private View mCustomFrame;
    /**
     * Lives inside mCustomFrame. The adapter rewrites it on every bind.
     */
    TextView tv_ownername;

    /**
     * All three constructors set mContext and mainFrameLayout before init, because setView and the
     * task read both.
     */
    public AdRecyclerView(Context context) {
        super(context);
        mContext = context;
        mainFrameLayout = this;
        init();
    }

    public AdRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mainFrameLayout = this;
        init();
    }

    public AdRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mainFrameLayout = this;
        init();
    }

    /**
     * Runs once per construction. Calling it again would add a second set of child views and start
     * another fetch.
     */
    public void init() {
        for (int i = 0; i < 10; i++) {
            name.add(String.valueOf(i));
        }
        Log.d("recycler1234_", "initttt");
        setView();
    }


    public void setView() {

        FrameLayout.LayoutParams recyclerLayout = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        recyclerView = new RecyclerView(mContext);
        // Margins are in pixels, so this 50-pixel gap looks smaller on denser screens.
        recyclerLayout.setMargins(0, 50, 0, 0);
        addView(recyclerView, recyclerLayout);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating against this parent with attachToRoot false keeps the layout's own layout
        // params, which addView then uses. A FrameLayout draws later children on top, so this
        // frame sits above the RecyclerView and below mCustomFrame.
        mProgressFrame = inflater.inflate(R.layout.progress_layout, this, false);
        addView(mProgressFrame);
        mProgressFrame.setVisibility(GONE);

        mCustomFrame = inflater.inflate(R.layout.custom_layout, this, false);
        tv_ownername = mCustomFrame.findViewById(R.id.tv_adserviceownername);
        FrameLayout.LayoutParams customLayout = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        customLayout.gravity = Gravity.TOP | Gravity.LEFT;
        addView(mCustomFrame, customLayout);

        // AsyncTask.execute must be called on the UI thread, so this view must be constructed
        // there. The result arrives later in onPostExecute.
        new getAdDataTask().execute(DallaTiaConfig.SERVER_LINK);
    }


    /**
     * Inner class holding a reference to this view. list and result are written on the background
     * thread and read in onPostExecute.
     */
    public class getAdDataTask extends AsyncTask<String, Void, Integer> {
        /**
         * Stays null until parseJson runs. onPostExecute reads it only when res is 1, which is set
         * only after parseJson has replaced it with a list.
         */
        ArrayList<AdModel> list;
        /**
         * The server's "error" flag. When true, list stays empty.
         */
        boolean jerror;
        int result = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the whole frame before the request, so nothing shows while loading or after a
            // failure.
            mainFrameLayout.setVisibility(GONE);
        }

        @Override
        protected Integer doInBackground(String... params) {

            // Multipart form with two fields: the request tag and this app's package name.
            RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("tag", "get_app_detail")
                    .addFormDataPart("app_package_name", DallaTiaConfig.PACKAGE_NAME_APP)
                    .build();

            Request request = new Request.Builder()
                    .url(params[0])
                    .post(requestBody).build();

            OkHttpClient client = new OkHttpClient();
            client.readTimeoutMillis();
            try {
                // Blocks this background thread until the response arrives. A network failure
                // throws IOException, which leaves result at 0.
                Response response = client.newCall(request).execute();
                int responseCode = response.networkResponse().code();

                // Only a 200 response has its body read. Any other code leaves result at 0 and
                // closes the response.
                if (responseCode == 200) {
                    // string() reads the whole body into memory and closes it, so this branch
                    // needs no explicit close.
                    String json_string = response.body().string();
                    parseJson(json_string);
                    // Set even when parsing fails or "error" is true. In that case the list is
                    // empty and onPostExecute keeps the frame hidden.
                    result = 1;
                } else {
                    result = 0;
                    response.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 1 when the ad list was fetched, 0 otherwise
            return result;
        }

        @Override
        protected void onPostExecute(Integer res) {
            super.onPostExecute(res);
            // Three outcomes: the fetch failed, the list is empty, or the list has entries. Only
            // the last shows the frame.
            if (res == 1) {
                if (list.size() > 0) {
                    mainFrameLayout.setVisibility(VISIBLE);
                    AdRecyclerAdapter adRecyclerAdapter = new AdRecyclerAdapter(mContext, list);
                    if (!DallaTiaConfig.IS_HORIZONTAL_ENABLE) {
                        // With ICON_GRID_NUMBER at 4, ten entries fill three rows of 4, 4 and 2.
                        recyclerView.setLayoutManager(new GridLayoutManager(mContext, DallaTiaConfig.ICON_GRID_NUMBER));
                    } else {
                        // A single scrolling row, laid out left to right without reversal.
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false));
                    }
                    recyclerView.setAdapter(adRecyclerAdapter);

                } else {
                    mainFrameLayout.setVisibility(GONE);
                }
            } else {
                mainFrameLayout.setVisibility(GONE);
            }
        }

        /**
         * Always starts from a fresh list. Each entry needs all three string keys; a missing key
         * throws JSONException, which ends the loop but keeps the entries already added. For
         * example, if the third entry lacks "app_destination_icon", the list holds the first two.
         * A body without "error" or "app_data" leaves the list empty.
         */
        public void parseJson(String string) {
            list = new ArrayList<>();
            try {
                JSONObject jobject = new JSONObject(string);
                jerror = jobject.getBoolean("error");

                if (!jerror) {
                    JSONArray jarray = jobject.getJSONArray("app_data");
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject json = jarray.getJSONObject(i);
                        AdModel m = new AdModel();
                        m.setApp_destination_name(json.getString("app_destination_name"));
                        m.setApp_destination_icon(json.getString("app_destination_icon"));
                        m.setApp_destination_package_name(json.getString("app_destination_package_name"));
                        list.add(m);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plain holder for one app_data entry. Because it is a non-static inner class, creating one
     * needs an AdRecyclerView instance.
     */
    public class AdModel {
        String app_destination_name;
        String app_destination_icon;
        String app_destination_package_name;

        public String getApp_destination_name() {
            return app_destination_name;
        }

        public void setApp_destination_name(String app_destination_name) {
            this.app_destination_name = app_destination_name;
        }

        public String getApp_destination_icon() {
            return app_destination_icon;
        }

        public void setApp_destination_icon(String app_destination_icon) {
            this.app_destination_icon = app_destination_icon;
        }

        public String getApp_destination_package_name() {
            return app_destination_package_name;
        }

        public void setApp_destination_package_name(String app_destination_package_name) {
            this.app_destination_package_name = app_destination_package_name;
        }
    }

    /**
     * Reads the same list object the task built, indexed by adapter position.
     */
    public class AdRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context context;
        ArrayList<AdModel> list;
        LayoutInflater inflater;

        public AdRecyclerAdapter(Context context, ArrayList<AdModel> l) {
            this.context = context;
            this.list = l;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View v = inflater.inflate(R.layout.cardview_ad, parent, false);
            return new AdViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only returns AdViewHolder, so this check always passes.
            if (holder instanceof AdViewHolder) {

                final AdViewHolder adHolder = (AdViewHolder) holder;
                final AdModel m = list.get(position);
                adHolder.text_name.setText(m.getApp_destination_name());
                // Writes the outer owner-name TextView on each bind, with the same text every
                // time.
                tv_ownername.setText("Ads by: " + DallaTiaConfig.ADS_SERVICE_OWNERNAME);
                // Picasso loads the icon URL asynchronously, scales it to 70 by 70 pixels and
                // center-crops it into the row's image.
                Picasso.get().load(m.getApp_destination_icon()).resize(70, 70).centerCrop().into(adHolder.image_icon);

                // Each bind cancels the row's previous pulse and starts a new endless one. The icon
                // shrinks to 0.8 scale over 450 ms, then grows back over another 450 ms.
                ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(adHolder.image_icon,
                        PropertyValuesHolder.ofFloat("scaleX", 0.8f),
                        PropertyValuesHolder.ofFloat("scaleY", 0.8f));
                scaleDown.setDuration(450);
                scaleDown.setRepeatCount(ObjectAnimator.INFINITE);
                scaleDown.setRepeatMode(ObjectAnimator.REVERSE);
                // Holders are recycled, so without this cancel a reused row would keep running its
                // old animator alongside the new one.
                if (adHolder.pulse != null) {
                    adHolder.pulse.cancel();
                }
                scaleDown.start();
                adHolder.pulse = scaleDown;

                // Replaced on every bind so the listener captures the entry now shown in this row,
                // not one from an earlier position.
                adHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert)
                                .setTitle(m.getApp_destination_name())
                                .setMessage("Are you sure you want to open " + m.getApp_destination_name() + " in Play Store")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        try {
                                            // For example, package "com.example.app" gives a
                                            // details link ending in "?id=com.example.app".
                                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + m.getApp_destination_package_name());
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            // FLAG_ACTIVITY_NEW_TASK lets the intent start even
                                            // when the context is not an Activity.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // Any exception, such as no app able to handle the
                                            // link, is caught and ignored, so the tap simply does
                                            // nothing.
                                            context.startActivity(intent);
                                        } catch (Exception e) {
                                        }

                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }

                                }).show();

                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Caches the row's views once per inflation. pulse is null until the first bind and
         * afterwards holds the animator running on this row.
         */
        public class AdViewHolder extends RecyclerView.ViewHolder {
            private final TextView text_name;
            private final TextView text_link;
            private final ImageView image_icon;
            private ObjectAnimator pulse;

            public AdViewHolder(View itemView) {
                super(itemView);
                text_name = itemView.findViewById(R.id.ad_text_name);
                text_link = itemView.findViewById(R.id.ad_text_link);
                image_icon = itemView.findViewById(R.id.ad_image_icon);
            }
        }


    }
}
