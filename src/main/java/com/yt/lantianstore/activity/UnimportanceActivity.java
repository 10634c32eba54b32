/*
 * Shows one of seven packaged drawables in a Fresco SimpleDraweeView, picked by the integer "flag"
 * intent extra, under a toolbar titled with the "type_name" extra. onCreate inflates the layout,
 * then initView reads the extras and binds the views, then initData chooses and loads the image.
 * initData relies on initView having set both flag and img_unimport, so that call order in
 * onCreate must stay.
 */
package com.yt.lantianstore.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.yt.lantianstore.R;
import com.yt.lantianstore.base.BaseActivity;

public class UnimportanceActivity extends BaseActivity {
    private SimpleDraweeView img_unimport;
    /**
     * Image selector read from the intent in initView. It is 0 when the extra is absent.
     */
    private int flag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        initView();
        // Must come after initView. Before it, flag is still 0 and img_unimport is still null.
        initData();
    }

    @Override
    public void initData() {
        // Each case builds a Fresco local-resource URI whose path is the drawable id as a decimal
        // string, so Fresco loads the packaged resource directly. For example, flag 3 loads
        // img_unimport3.
        switch (flag) {
            case 1:
                img_unimport.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                        .path(String.valueOf(R.drawable.img_unimport1))
                        .build());
                break;
            case 2:
                img_unimport.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                        .path(String.valueOf(R.drawable.img_unimport2))
                        .build());
                break;
            case 3:
                img_unimport.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                        .path(String.valueOf(R.drawable.img_unimport3))
                        .build());
                break;
            case 4:
                img_unimport.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                        .path(String.valueOf(R.drawable.img_unimport4))
                        .build());
                break;
            case 5:
                img_unimport.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                        .path(String.valueOf(R.drawable.img_unimport5))
                        .build());
                break;
            case 6:
                img_unimport.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                        .path(String.valueOf(R.drawable.img_unimport6))
                        .build());
                break;
            case 7:
                img_unimport.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                        .path(String.valueOf(R.drawable.img_unimport7))
                        .build());
                break;
            // Catches 0 (the missing-extra default) and any value outside 1 to 7, and shows the
            // same image as case 1.
            default:
                img_unimport.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                        .path(String.valueOf(R.drawable.img_unimport1))
                        .build());
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_unimportance;
    }

    @Override
    public void initView() {
        // Read before the views are touched, so initData sees the final value. A missing extra
        // gives 0, which falls to the default branch.
        flag = getIntent().getIntExtra("flag", 0);
        TextView title_back = (TextView) findViewById(R.id.base_btnleft);
        img_unimport = (SimpleDraweeView) findViewById(R.id.img_unimport);
        title_back.setBackgroundResource(R.drawable.icon_back);
        title_back.setVisibility(View.VISIBLE);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });

        // ImmersionBar pads the toolbar for the immersive status bar, so the title is not drawn
        // underneath it.
        ImmersionBar.setTitleBar(this, findViewById(R.id.toolbar));
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        // A missing extra gives null, which TextView shows as empty text.
        String type_name = getIntent().getStringExtra("type_name");
        toolbar_title.setText(type_name);
        toolbar_title.setVisibility(View.VISIBLE);
    }
}
