/*
 * chosen works as a stack of picks. choose pushes one and then either finishes at three levels or
 * calls load. back pops one and calls load. load shows the path and asks the presenter for the
 * children of the top pick. Replies come back through getcity_, which fills areas and the adapter
 * in the same order, so a clicked position maps straight to its CityBean. The presenter is
 * attached in onCreate and detached in onStop.
 */
package com.yt.lantianstore.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.yt.lantianstore.R;
import com.yt.lantianstore.bean.CityBean;
import com.yt.lantianstore.bean.UserBean;
import com.yt.lantianstore.listener.AreaIdListener;
import com.yt.lantianstore.listener.DialogListener;
import com.yt.lantianstore.mvp.contract.UserManagerContract;
import com.yt.lantianstore.mvp.presenter.UserManagerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker: province, then city, then district, each level loaded from buyer/getAreas
 * through UserManagerPresenter (getcityby2 for the provinces, getcity(parent id) below them).
 * When the district is picked (or a level comes back empty) the dialog closes and reports the
 * joined names to the DialogListener as click(3, names), and the id of the last picked area to
 * the AreaIdListener, when one is set, as click(3, id).
 */
public class AreaDialog extends Dialog implements UserManagerContract.View {

    private static final int LEVELS = 3;
    /**
     * Sent as the type argument of both listener calls.
     */
    private static final int TYPE_AREA = 3;

    private Context context;
    private DialogListener listener;
    private AreaIdListener idListener;
    private UserManagerPresenter presenter;

    private TextView text_path;
    private TextView text_back;
    private ArrayAdapter<String> adapter;
    /**
     * The CityBeans on screen, kept index for index with the adapter's names.
     */
    private final List<CityBean> areas = new ArrayList<>();
    /**
     * The areas picked so far, one per level.
     */
    private final List<CityBean> chosen = new ArrayList<>();

    public AreaDialog(@NonNull Context context, DialogListener listener) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.listener = listener;
    }

    public void setidListener(AreaIdListener idListener) {
        this.idListener = idListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area);
        text_path = findViewById(R.id.area_path);
        text_back = findViewById(R.id.area_back);
        ListView listView = findViewById(R.id.area_list);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(areas.get(position));
            }
        });
        text_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        findViewById(R.id.area_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A bottom sheet 60% of the screen high. Example: a 1920px-tall screen gives 1152px.
        lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        presenter = new UserManagerPresenter();
        presenter.attachView(this);
        // The first request is sent only after the presenter is attached, because its reply is
        // delivered to this view.
        load();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Asks for the areas under the last picked one (the provinces when none is picked).
     */
    private void load() {
        showPath();
        // Both lists are emptied before the request, so no entry of the previous level can be
        // clicked and pushed onto chosen while it is pending.
        areas.clear();
        adapter.clear();
        if (chosen.isEmpty()) {
            presenter.getcityby2();
        } else {
            presenter.getcity(String.valueOf(chosen.get(chosen.size() - 1).getId()));
        }
    }

    private void choose(CityBean area) {
        chosen.add(area);
        // A third pick ends the choice without another request. Fewer picks load the next level.
        if (chosen.size() >= LEVELS) {
            finishChoose();
        } else {
            load();
        }
    }

    private void back() {
        // With nothing picked there is no level above the provinces, so back does nothing;
        // showPath also hides the button then.
        if (!chosen.isEmpty()) {
            chosen.remove(chosen.size() - 1);
            load();
        }
    }

    private void showPath() {
        StringBuilder path = new StringBuilder();
        for (CityBean area : chosen) {
            path.append(area.getAreaName()).append(" ");
        }
        // After two picks the path reads both names, each followed by a space, then the prompt.
        path.append("请选择");
        text_path.setText(path.toString());
        text_back.setVisibility(chosen.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void finishChoose() {
        // Names are joined with no separator, unlike the spaced path shown during the choice, so
        // three picks give the three names run together.
        StringBuilder names = new StringBuilder();
        for (CityBean area : chosen) {
            names.append(area.getAreaName());
        }
        // Only the deepest pick's id is reported.
        String id = String.valueOf(chosen.get(chosen.size() - 1).getId());
        dismiss();
        if (idListener != null) {
            idListener.click(TYPE_AREA, id);
        }
        listener.click(TYPE_AREA, names.toString());
    }

    @Override
    public void getcity_(@NonNull CityBean cityBean) {
        List<CityBean> data = cityBean.getData();
        // Empty data with nothing picked, i.e. the province request, is not taken as an answer. It
        // falls through and shows an empty list.
        if ((data == null || data.isEmpty()) && !chosen.isEmpty()) {
            // The last picked area has nothing under it, so it is the answer.
            finishChoose();
            return;
        }
        areas.clear();
        adapter.clear();
        if (data != null) {
            areas.addAll(data);
            for (CityBean area : data) {
                adapter.add(area.getAreaName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(@NonNull String msg, int errorCode) {
        // On an error the list stays as load left it, empty, so close (or back below the first
        // level) are the ways on.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateInfo(@NonNull UserBean userBean, @NonNull String message, int type) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }
}
