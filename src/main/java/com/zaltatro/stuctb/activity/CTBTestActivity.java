/*
 * Lists the cached subjects, each row showing an optional job count, and tapping a row opens
 * CTBJobListActivity for that subject. initData reads a count map from the Intent, attaches the
 * adapter and fills it from SubjectCache. getView then looks up each count by the subject's alias
 * and decides whether the launched list opens on its new-job tab.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.TestView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.PlainViewPresenter;
import com.zaltatro.stuctb.utils.SubjectCache;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_ctb_test)
public class CTBTestActivity extends BaseActivity implements TestView {

    @Override
    public BasePresenter createPresenter() {
        presenter = new PlainViewPresenter(this);
        return presenter;
    }

    private PlainViewPresenter presenter;

    @ViewInject(R.id.ctbPageContentContainer)
    private ListView contentListView;

    private SubjectListAdapter adapter;
    /**
     * Keyed by subject alias, with counts held as strings. It stays null when the Intent has no
     * "subjectJobCount" extra.
     */
    private Map<String, String> subjectJobCounts;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable count = intent.getSerializableExtra("subjectJobCount");
            if (count != null) {
                subjectJobCounts = (HashMap)count;
            }
        }

        adapter = new SubjectListAdapter(context);
        contentListView.setAdapter(adapter);

        List<Subject> subjects = SubjectCache.getInstance().getSubjects();
        adapter.setData(subjects);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.ctb_subject);
    }

    class SubjectListAdapter extends BaseListAdapter {

        public SubjectListAdapter(final Context context) {
            super(context);
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            View view;
            SubjectViewHolder holder;
            // Inflates and injects a row only when none is recycled, and the holder kept in the
            // tag lets reused rows skip the lookups.
            if (convertView == null) {
                view = inflater.inflate(R.layout.item_list_subject, null);
                holder = new SubjectViewHolder();
                x.view().inject(holder, view);
                view.setTag(holder);
            }
            else {
                view = convertView;
                holder = (SubjectViewHolder)view.getTag();
            }

            final Subject subject = (Subject)getItemAt(position);
            holder.subjectNameText.setText(subject.getSubjectName());

            String count = "";
            if (subjectJobCounts != null) {
                // An alias missing from the map yields null, which isEmpty treats like an empty
                // string, so the count view is hidden.
                count = subjectJobCounts.get(subject.getAlias());
            }
            if (TextUtils.isEmpty(count)) {
                holder.subjectCountText.setVisibility(View.GONE);
            }
            else {
                holder.subjectCountText.setText(count);
                holder.subjectCountText.setVisibility(View.VISIBLE);
            }

            // Copied into a final local so the click listener can read it.
            final String jobCount = count;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent intent = new Intent(CTBTestActivity.this.context, CTBJobListActivity.class);
                    intent.putExtra("subjectId", subject.getSubjectId());
                    if (!TextUtils.isEmpty(jobCount)) {
                        try {
                            // Example: "3" parses to 3 and sets hasNewJob, so the job list opens
                            // on its second tab. "0" or a non-numeric string leaves the extra
                            // unset, and the parse exception is swallowed.
                            int jobCountValue = Integer.parseInt(jobCount);
                            if (jobCountValue > 0) {
                                intent.putExtra("hasNewJob", true);
                            }
                        }
                        catch (final Exception e) {
                        }
                    }
                    MobclickAgent.onEvent(CTBTestActivity.this.context, "");

                    startActivity(intent);
                }
            });
            return view;
        }

    }

    /**
     * Row views are filled in by x.view().inject in getView through these annotations.
     */
    public final class SubjectViewHolder {
        @ViewInject(R.id.subjectNameText)
        public TextView subjectNameText;
        @ViewInject(R.id.subjectCountText)
        public TextView subjectCountText;
    }

}
