/*
 * Builds the store's home screen: it inflates the layout, points the header shortcuts at other
 * activities, and loads three kinds of content. Two OkHttp requests post different position codes
 * to the same advert endpoint. Each fills index-aligned URL, id and title lists on the OkHttp
 * worker thread, then sends a message to mhandler so the Banner or the advert ViewPager is set up
 * on the thread that created the fragment. The presenter's index data becomes one floor view per
 * entry, appended to line_goodlist. The advert pager loops through a huge page count and is
 * advanced every 6 seconds by the self-rescheduling bannerhandler, which pauses while the user
 * touches or drags. Both handlers are emptied in onDestroyView.
 */
package com.yt.lantianstore.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.yt.lantianstore.R;
import com.yt.lantianstore.activity.CategoryDetailActivity;
import com.yt.lantianstore.activity.GrainActivity;
import com.yt.lantianstore.activity.MessageActivity;
import com.yt.lantianstore.activity.SearchActivity;
import com.yt.lantianstore.activity.hometen.FactoryJoinActivity;
import com.yt.lantianstore.adapter.BannerHandler;
import com.yt.lantianstore.adapter.HomeGoodsNewAdapter;
import com.yt.lantianstore.adapter.greencard.HomeGoodTitlesAdapter;
import com.yt.lantianstore.bean.BannerDateBean;
import com.yt.lantianstore.bean.EntityBean;
import com.yt.lantianstore.bean.GoodsCartListBean;
import com.yt.lantianstore.bean.HomeAdListBean;
import com.yt.lantianstore.bean.HomeFloor;
import com.yt.lantianstore.bean.IndexDateBean;
import com.yt.lantianstore.bean.MessageDataBean;
import com.yt.lantianstore.bean.Shopping_CartBean;
import com.yt.lantianstore.bean.Shopping_CartGoods;
import com.yt.lantianstore.bean.StoryDataBean;
import com.yt.lantianstore.bean.Title_ListBean;
import com.yt.lantianstore.bean.UpdateCartGoodsNewBean;
import com.yt.lantianstore.listener.ClickListener;
import com.yt.lantianstore.mvp.contract.HomeContract;
import com.yt.lantianstore.mvp.contract.Shopping_CarContract;
import com.yt.lantianstore.mvp.presenter.HomeAdPresenter;
import com.yt.lantianstore.mvp.presenter.Shopping_CarPresenter;
import com.yt.lantianstore.net.RetrofitManager;
import com.yt.lantianstore.util.SpaceItemDecoration;
import com.yt.lantianstore.util.UiHelper;
import com.yt.lantianstore.view.UPMarqueeView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import noclay.im.zxing.activity.CaptureActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the view for both MVP contracts, but requestHomeDataNew is the only contract callback
 * that does any work.
 */
public class HomeFragmentNew extends Fragment  implements ClickListener, Shopping_CarContract.View, HomeContract.View{

    //bannerhandler自主轮播图
    public BannerHandler handler = new BannerHandler(new WeakReference<>(this));

    private FragmentManager fragmentManager;

    public ViewPager header_viewpager;

    private ImageView message;

    /**
     * Attached to this fragment in initView; no request is made through it here.
     */
    private Shopping_CarPresenter shopping_cartPresenter;

    private Toolbar toolbar;

    //资源名称
    private String[] contentDescs;
    //资源id数组
    private int[] imageResIds;

    private ArrayList<ImageView> imageViewList;
    /**
     * One rounded image view per advert, rebuilt on every getAdvertisementDate call; when its size
     * is 2 or more the pager runs in looping mode.
     */
    private ArrayList<SimpleDraweeView> imglist;

    //广告轮播图
    private Banner banner;
    private TextView text_shop;
    private TextView text_discount;
    private TextView text_eat;
    private TextView text_greendiscount;
    private TextView text_recommend;
    private TextView text_wise;
    private TextView text_life;
    private TextView text_arrive;
    private ImageView text_right;


    private TextView edit_content;
    private TextView text_left;

    //用来装载查询数据的集合
    private ArrayList<String> list_path = new ArrayList<>();
    /**
     * These advert lists are index-aligned: entry i of each list belongs to advert i in server
     * order.
     */
    private ArrayList<String> advertisement_list_path = new ArrayList<>();
    private ArrayList<String> ad_path = new ArrayList<>();
    /**
     * Filled in the same order as list_path, so a Banner click position indexes it directly.
     */
    private ArrayList<String> ids = new ArrayList<>();
    private ArrayList<String> advertisement_ad_path = new ArrayList<>();
    private ArrayList<String> advertisement_ids = new ArrayList<>();
    private ArrayList<String> advertisement_title = new ArrayList<>();
    private HomeAdPresenter homeAdPresenter;
    /**
     * Stored in onAttach and used as the context everywhere, including from OkHttp worker threads.
     */
    private Activity activity;
    private List<IndexDateBean.DataBean> data;
    private TextView text_more;
    private LinearLayout line_goodlist;
    private ArrayList<List<IndexDateBean.DataBean.ChildsBean>> lists = new ArrayList<>();


    //标记位  是正在拖拽
    private boolean isDragging;

    //记录轮播图播放的位置
    private int previousSelectedPosition = 0;

    private Timer timer;

    private MypagerAdapter mypagerAdapter;
    /**
     * Message code meaning "top Banner data is ready"; handled in mhandler.
     */
    private final int UPDATE_TEXT = 1;

    /**
     * Holds one dot per advert; child i matches advert i.
     */
    private LinearLayout ll_point_container;
    private ViewPager viewPager;
    private    TextView tv_desc;
    /**
     * Message code meaning "advert pager data is ready".
     */
    private final int ADVERTISEMENT_DATE=2;
    /**
     * Real (modulo) index of the dot that is currently enabled, so that onPageSelected can switch
     * it off.
     */
    private int preproition = 0;
    private RelativeLayout relative_layout_message;
    private RecyclerView recycleview;
    private UPMarqueeView upview1;

    boolean isRunning = false;

    @Override
    public void onAttach(Activity activity) {
        // Kept before super so that later callbacks, including background ones, always have a
        // context.
        this.activity = activity;
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_new, null);
        initView(view);
        // Both requests are asynchronous; their results arrive after the view has been returned
        // and are applied through mhandler.
        getBannerDate();
        getAdvertisementDate();
       return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ImmersionBar offsets the toolbar so it sits below the status bar.
        ImmersionBar.setTitleBar(this, toolbar);
    }

    @Override
    public void onDestroyView() {
        // bannerhandler reschedules itself forever, so it must be emptied here. Emptying mhandler
        // drops setup messages and queued dot additions from responses that arrive late.
        bannerhandler.removeCallbacksAndMessages(null);
        mhandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void initView(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        text_right = view.findViewById(R.id.base_btnright);
        line_goodlist = view.findViewById(R.id.line_goodlist);
        banner = view.findViewById(R.id.banner);
        viewPager = view.findViewById(R.id.viewPager);
        // Registered before any adapter exists; it keeps the title and dots in step with the
        // visible advert.
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        ll_point_container = view.findViewById(R.id.ll_point_container);
        tv_desc = view.findViewById(R.id.tv_desc);

        fragmentManager = getFragmentManager();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position is the Banner's data index and matches ids; an empty id means the
                // advert has no goods to open.
                String id = ids.get(position);
                if(!TextUtils.isEmpty(id)){
                    UiHelper.showgoodsdetail(activity,id,"","");
                }

            }
        });

        text_shop = view.findViewById(R.id.header_shop);
        text_discount = view.findViewById(R.id.header_discount);
        text_eat = view.findViewById(R.id.header_eat);
        text_greendiscount = view.findViewById(R.id.header_greendiscount);
        text_recommend = view.findViewById(R.id.header_recommend);
        text_wise = view.findViewById(R.id.header_wise);
        text_life = view.findViewById(R.id.header_life);
        text_arrive = view.findViewById(R.id.header_arrive);
        TextView text_wumeijialian = view.findViewById(R.id.header_wumeijialian);
        TextView text_zhenlitiandi = view.findViewById(R.id.header_zhenlitiandi);

        relative_layout_message = view.findViewById(R.id.relative_layout_message);
        upview1 = view.findViewById(R.id.upview1);

        text_left = view.findViewById(R.id.base_left);
        shopping_cartPresenter = new Shopping_CarPresenter();
        shopping_cartPresenter.attachView(this);

        // Same id as text_right, so this listener is set on that same button.
        message = view.findViewById(R.id.base_btnright);
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MessageActivity.class);
                startActivity(intent);
            }
        });


        relative_layout_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MessageActivity.class);
                startActivity(intent);
            }
        });
        text_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, GrainActivity.class));
            }
        });

        // Each category shortcut opens CategoryDetailActivity with a display name and category id;
        // orderby 3 and signtype 1 are the same for all of them.
        text_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CategoryDetailActivity.class);
                intent.putExtra("name","绿色食品");
                intent.putExtra("gc_id","66476");
                intent.putExtra("orderby", 3);
                intent.putExtra("signtype",1);
                startActivity(intent);
            }
        });
        text_eat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CategoryDetailActivity.class);
                intent.putExtra("name","拼团秒杀");
                intent.putExtra("gc_id","66482");
                intent.putExtra("orderby", 3);
                intent.putExtra("signtype",1);
                startActivity(intent);
            }
        });
        text_greendiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CategoryDetailActivity.class);
                intent.putExtra("name","签到会友");
                intent.putExtra("gc_id","66432");
                intent.putExtra("orderby", 3);
                intent.putExtra("signtype",1);
                startActivity(intent);
            }
        });
        text_wumeijialian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CategoryDetailActivity.class);
                intent.putExtra("name","价廉物美");
                intent.putExtra("gc_id","66477");
                intent.putExtra("orderby", 3);
                intent.putExtra("signtype",1);
                startActivity(intent);
            }
        });
        text_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CategoryDetailActivity.class);
                intent.putExtra("name","新品展览");
                intent.putExtra("gc_id","66435");
                intent.putExtra("orderby", 3);
                intent.putExtra("signtype",1);
                startActivity(intent);
            }
        });

        // Three shortcuts open the same FactoryJoinActivity with no extras.
        text_wise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FactoryJoinActivity.class);
                startActivity(intent);
            }
        });

        text_life.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FactoryJoinActivity.class);
                startActivity(intent);
            }
        });

        text_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FactoryJoinActivity.class);
                startActivity(intent);
            }
        });

        text_zhenlitiandi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CategoryDetailActivity.class);
                intent.putExtra("name","襄理天地");
                intent.putExtra("gc_id","66456");
                intent.putExtra("orderby", 3);
                intent.putExtra("signtype",1);
                startActivity(intent);
            }
        });
        text_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //扫描二维码
                Intent intent = new Intent(activity, CaptureActivity.class);
                // Started with request code 1, so any result comes back through the fragment's
                // onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        edit_content = view.findViewById(R.id.order_edit);
        homeAdPresenter = new HomeAdPresenter();
        edit_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(activity, SearchActivity.class);
                startActivity(intent);
            }
        });


        // The view is attached before the request so the presenter has a target when
        // requestHomeDataNew is called back.
        homeAdPresenter.attachView(this);
        homeAdPresenter.requestHomeDataNew();


    }

    @Override
    public void requestHomeDataNew(@NotNull IndexDateBean indexDateBean) {
        // Each data entry becomes one floor view. The views are appended without clearing
        // line_goodlist, so every delivery adds to the floors already shown.
        data = indexDateBean.getData();

        for (int i = 0; i < data.size(); i++) {
            List<IndexDateBean.DataBean.ChildsBean> childs = data.get(i).getChilds();
            line_goodlist.addView(createView2(childs));
        }

    }


    //获取轮播图
    public void getBannerDate() {
        // Cleared on the calling thread, then refilled on the OkHttp thread in onResponse;
        // mhandler reads them only after the UPDATE_TEXT message.
        list_path.clear();
        ad_path.clear();
        ids.clear();
        OkHttpClient okHttpClient = new OkHttpClient();
        // The form field "code" selects the advert position; getAdvertisementDate posts a
        // different code to the same URL.
        FormBody body = new FormBody.Builder().add("code", "['AP100004']").build();
        Request request = new Request.Builder().url(RetrofitManager.url("http://203.0.113.10:8080/mobile/buyer/advertListByCode")).post(body).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and consumes the whole body, so it is read once and reused for
                // the log and the parse.
                String result = response.body().string();
                Log.i("getBannerDate", result);
                // A failed status or an empty body is ignored, leaving the lists empty and the
                // Banner unstarted.
                if (response.isSuccessful() && !TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    BannerDateBean bannerDateBean = gson.fromJson(result, BannerDateBean.class);
                    // Only the first data entry is used; a missing or empty data array ends the
                    // callback.
                    if (bannerDateBean == null || bannerDateBean.getData() == null || bannerDateBean.getData().isEmpty()) {
                        return;
                    }
                    BannerDateBean.DataBean dataBean = bannerDateBean.getData().get(0);
                    List<BannerDateBean.DataBean.AdvsBean> advs = dataBean.getAdvs();
                    // All three lists grow together, one entry per advert. For example, 3 adverts
                    // give 3 image URLs, 3 ad URLs and 3 ids.
                    for (int i = 0; i < advs.size(); i++) {
                        list_path.add(advs.get(i).getImg_url());
                        ad_path.add(advs.get(i).getAd_url());
                        ids.add(advs.get(i).getAd_type_value());
                    }

                    // Views can't be touched on the OkHttp thread, so the Banner setup is handed
                    // to mhandler's queue. Handler.sendMessage can be called from any thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message msg = Message.obtain();
                            Message message = new Message();
                            msg.what = UPDATE_TEXT;

                            mhandler.sendMessage(msg);
                        }
                    }).start();


                }
            }
        });
    }
    //获取广告轮播图
    public void getAdvertisementDate() {
        // Replaced at once, so the adapter and the page listener see the new, still-empty list
        // until the loop below fills it.
        imglist = new ArrayList<>();
        advertisement_list_path.clear();
        advertisement_ad_path.clear();
        advertisement_ids.clear();
        advertisement_title.clear();
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder().add("code", "['AP100007']").build();
        Request request = new Request.Builder().url(RetrofitManager.url("http://203.0.113.10:8080/mobile/buyer/advertListByCode")).post(body).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                Log.i("getAdvertisementDate", result);
                if (response.isSuccessful() && !TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    BannerDateBean bannerDateBean = gson.fromJson(result, BannerDateBean.class);
                    if (bannerDateBean == null || bannerDateBean.getData() == null || bannerDateBean.getData().isEmpty()) {
                        return;
                    }
                    BannerDateBean.DataBean dataBean = bannerDateBean.getData().get(0);
                    List<BannerDateBean.DataBean.AdvsBean> advs = dataBean.getAdvs();

                    // For each advert this records its fields, pre-builds a rounded image view and
                    // creates a dot. Dot 0 starts enabled; the others are disabled and spaced 8 px
                    // to the left.
                    for (int i = 0; i < advs.size(); i++) {
                        Log.i("img_url",advs.get(i).getImg_url());
                        advertisement_list_path.add(advs.get(i).getImg_url());
                        advertisement_ad_path.add(advs.get(i).getAd_url());
                        advertisement_ids.add(advs.get(i).getAd_type_value());
                        advertisement_title.add(advs.get(i).getAd_title());

                        SimpleDraweeView  draweeView = new SimpleDraweeView(activity);
                        RoundingParams roundingParams = new RoundingParams();
                        // A 100 px corner radius on the Fresco hierarchy; createDraweeView uses
                        // the same setup.
                        roundingParams.setCornersRadius(100);
                        GenericDraweeHierarchyBuilder genericDraweeHierarchyBuilder = new GenericDraweeHierarchyBuilder(activity.getResources());
                        GenericDraweeHierarchy build = genericDraweeHierarchyBuilder.build();
                        build.setRoundingParams(roundingParams);
                        draweeView.setHierarchy(build);
                        draweeView.setImageURI(advs.get(i).getImg_url());
                        imglist.add(draweeView);
                        ImageView  point = new ImageView(activity);
                        point.setBackgroundResource(R.drawable.point_select);
                        // LinearLayout.LayoutParams sizes are in pixels, so each dot is 8x8 px.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(8, 8);
                        if(i==0){
                            point.setEnabled(true);
                        }else{
                            params.leftMargin=8;
                            point.setEnabled(false);
                        }
                        point.setLayoutParams(params);
                        // The container belongs to the UI, so the addition is posted. These posts
                        // are queued before the ADVERTISEMENT_DATE message, which is sent later
                        // from a new thread, so the dots exist before the pager is set up.
                        mhandler.post(() -> ll_point_container.addView(point));
                    }

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message msg = Message.obtain();
                            Message message = new Message();
                            msg.what = ADVERTISEMENT_DATE;
                            mhandler.sendMessage(msg);
                        }
                    }).start();
                }
            }
        });
    }


    /**
     * Created without a Looper argument, so it runs on the looper of the thread that built the
     * fragment; it applies data that the network callbacks prepared.
     */
    Handler mhandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_TEXT:
                    Log.i("222","222");
                    // list_path was filled on the OkHttp thread before the message was sent, so it
                    // is complete here.
                    banner.setImages(list_path);
                    // 设置轮播样式
                    banner.setBannerStyle(1);
                    //设置图片加载器
                    banner.setImageLoader(new MyLoader());
                    //设置轮播图动画效果
                    banner.setBannerAnimation(Transformer.Default);
                    //设置轮播时间
                    banner.setDelayTime(3000);
                    banner.isAutoPlay(true);
                    //设置指示器位置
                    banner.setIndicatorGravity(6).start();
                    break;

                case ADVERTISEMENT_DATE:
                    // A new adapter on every delivery makes the pager rebuild its pages from the
                    // new imglist.
                    mypagerAdapter = new MypagerAdapter();
                    viewPager.setAdapter(mypagerAdapter);
                    if(imglist.size()>=2){
                        // Starts halfway through the huge count, aligned to advert 0. With 4
                        // adverts: 1073741823 % 4 = 3, so position 1073741820, and 1073741820 % 4
                        // = 0. This leaves room to swipe in both directions.
                        int index = Integer.MAX_VALUE/2;
                        int posiotion = index-index%imglist.size();
                        viewPager.setCurrentItem(posiotion, false);
                        // Clearing first keeps a single pending tick, even if this message arrives
                        // more than once.
                        bannerhandler.removeCallbacksAndMessages(null);
                        bannerhandler.sendEmptyMessageDelayed(0,6000);
                    }
                    // onPageSelected runs only when the page changes, which doesn't happen with a
                    // single advert, so the first title is also set here.
                    if(!advertisement_title.isEmpty()){
                        tv_desc.setText(advertisement_title.get(0));
                    }
                    mypagerAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Each tick moves the pager forward one page and schedules the next in 6 s, forming a loop
     * that lasts until something calls removeCallbacksAndMessages.
     */
    Handler bannerhandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Once the view is gone, a tick that is still delivered does nothing and doesn't
            // reschedule, which ends the loop.
            if (getView() == null) {
                return;
            }
            String name = (String) msg.obj;
            // In looping mode the count is Integer.MAX_VALUE, so adding one stays in range and the
            // modulo mapping turns it into the next advert.
            int i = viewPager.getCurrentItem()+1;
            viewPager.setCurrentItem( i);
            bannerhandler.sendEmptyMessageDelayed(0,6000);
        }
    };


    //自定义图片加载器
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is one of the list_path strings given to banner.setImages.
            String path_new = (String) path;
            Glide.with(context).load(path_new).into(imageView);
        }
    }

    /**
     * The contract callbacks from here down to messageList are left empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(@NotNull String errorMsg, int errorCode) {

    }

    @Override
    public void setHomeData(@NotNull HomeFloor homeFloor) {

        }

    @Override
    public void setHomeAdData(@NotNull List<? extends HomeAdListBean> homeAdListBeanList) {

    }



    @Override
    public void setshopping_cart(@NotNull Shopping_CartBean shopping_cartBean) {

    }

    @Override
    public void blue_title_list(@NotNull Title_ListBean blue_title_list) {

    }



    @Override
    public void clicklisnter(int position, int type) {

    }

    @Override
    public void setshopping_cart_new(@NotNull StoryDataBean blue_title_list) {

    }

    @Override
    public void add_cart(@NotNull EntityBean<GoodsCartListBean> entityBean) {

    }

    @Override
    public void update_cart_goods(@NotNull Shopping_CartGoods cartGoods) {

    }

    @Override
    public void update_cart_goods_new(@NotNull UpdateCartGoodsNewBean updateGoodsBean) {

    }

    @Override
    public void del_cart(@NotNull EntityBean<Object> entityBean) {

    }

    @Override
    public void messageList(@NotNull MessageDataBean messageDataBean) {

    }


    /**
     * Serves the advert pages. With 2 or more adverts it reports a near-endless count and maps
     * each position to an advert by modulo.
     */
    class MypagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            // A single advert, or none, gives a plain pager with no wrap-around and no
            // auto-scroll.
            if(imglist.size()>=2){
                return Integer.MAX_VALUE;
            }else{
                return imglist.size();
            }

        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view==object;
        }


        /**
         * Pauses auto-scroll while a finger is down and restarts the 6 s countdown on release. It
         * returns false so the pager's swipe and the click listener still get the events.
         */
        class MyOnTouchListener implements View.OnTouchListener{
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    //按下动作
                    case MotionEvent.ACTION_DOWN:
                        bannerhandler.removeCallbacksAndMessages(null);
                        break;
                    //抬起动作
                    case MotionEvent.ACTION_UP:
                        if(imglist.size()>=2){
                            bannerhandler.removeCallbacksAndMessages(null);
                            bannerhandler.sendEmptyMessageDelayed(0,6000);
                        }
                        break;
                }
                return false;
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Maps the adapter position to an advert index. For example, with 4 adverts, position
            // 1073741821 gives index 1.
            int realposition = position;
            if(imglist.size()>=2){
                realposition = position%imglist.size();
            }else{
                realposition = position;
            }
            Log.i("realposition",""+realposition);
            SimpleDraweeView draweeView = imglist.get(realposition);
            // A view can have only one parent. With few adverts the pager can hold the same advert
            // at two positions at once (with 2 adverts, pages p-1, p and p+1 need 1, 0, 1), so a
            // fresh view is built for the second copy.
            if (draweeView.getParent() != null) {
                draweeView = createDraweeView(advertisement_list_path.get(realposition));
            }
            ViewGroup mView = (ViewGroup) draweeView.getParent();
            draweeView.setOnTouchListener(new MyOnTouchListener());
            if (mView == null) {
                container.addView(draweeView);
            }
            // The tag holds the adapter position, not the advert index, so the click handler
            // reduces it again.
            draweeView.setTag(position);

            draweeView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    int postman;
                    if(imglist.size()>=2){
                         postman= ((Integer)v.getTag())%imglist.size();
                    }else{
                        postman= ((Integer)v.getTag());
                    }
                    Log.i("postman",""+postman);
                    // Shows the advert's image URL; duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(activity,advertisement_list_path.get(postman),1).show();
                }
            });
            return draweeView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Detaching makes the cached imglist view parentless again, so instantiateItem can
            // reuse it later.
            container.removeView((View)object);
        }
    }

    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Turns the page into an advert index, shows its title, and moves the enabled state from
         * the previous dot to this one. With 4 adverts, position 1073741821 becomes 1: dot
         * preproition is disabled and dot 1 enabled.
         */
        @Override
        public void onPageSelected(int position) {
            if(imglist.size()>=2){
                position = position % imglist.size();
            }
            //设置文本内容
            tv_desc.setText(advertisement_title.get(position));
            //改变小圆点选中状态
            ll_point_container.getChildAt(preproition).setEnabled(false);
            ll_point_container.getChildAt(position).setEnabled(true);
            //记录上一个索引
            preproition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Without looping mode there is no auto-scroll to pause or resume.
            if(imglist.size()<2){
                return;
            }else{
                switch (state){
                    //静默 从某条滑动动作或者轮播停止
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Only a drag started by the user restarts the countdown here. A tick's
                        // own scroll also ends in IDLE, but it has already rescheduled itself, so
                        // a second tick is never queued.
                        if(isDragging){
                            isDragging=false;
                            bannerhandler.removeCallbacksAndMessages(null);
                            bannerhandler.sendEmptyMessageDelayed(0,6000);
                        }
                        break;
                    //拖拽(手势滑动) 开始滑动动作
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        // Cancelling while the finger moves stops a tick from jumping the page
                        // during the drag.
                        isDragging=true;
                        bannerhandler.removeCallbacksAndMessages(null);
                        break;
                    //滑动间    释放滑动动作
                    case  ViewPager.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        }
    }


    /**
     * Builds a rounded advert view with the same settings as the pre-built ones; instantiateItem
     * uses it when the cached view is already attached.
     */
    private SimpleDraweeView createDraweeView(String url) {
        SimpleDraweeView draweeView = new SimpleDraweeView(activity);
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadius(100);
        GenericDraweeHierarchy build = new GenericDraweeHierarchyBuilder(activity.getResources()).build();
        build.setRoundingParams(roundingParams);
        draweeView.setHierarchy(build);
        draweeView.setImageURI(url);
        return draweeView;
    }

    /**
     * Builds one goods floor: a horizontal row of section titles from each child's gf_name, above
     * a two-column grid that first shows child 0's goods. childs must not be empty, because child
     * 0 is read directly.
     */
    private View createView2(List<IndexDateBean.DataBean.ChildsBean> childs) {
        LinearLayout.LayoutParams Param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.homegoodlistadpnew_item2, null);
        view.setLayoutParams(Param);
        RecyclerView recyclerTitle = view.findViewById(R.id.RecyclerView_title);
        RecyclerView recyclerList = view.findViewById(R.id.RecyclerView_list);
        ArrayList<String> list1 = new ArrayList<>();
        for (int i = 0; i < childs.size(); i++) {
            String gf_name = childs.get(i).getGf_name();
            list1.add(gf_name);
        }
        List<IndexDateBean.DataBean.ChildsBean.GfListGoodsBean> gf_list_goods = childs.get(0).getGf_list_goods();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        // An 8 px spacing decoration between grid cells.
        recyclerList.addItemDecoration(new SpaceItemDecoration(8));
        recyclerList.setLayoutManager(gridLayoutManager);
        HomeGoodsNewAdapter homeGoodsNewAdapter = new HomeGoodsNewAdapter(activity, gf_list_goods);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerTitle.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //标题
        HomeGoodTitlesAdapter homeGoodTitlesAdapter = new HomeGoodTitlesAdapter();
        homeGoodTitlesAdapter.setData(list1, activity);
        homeGoodTitlesAdapter.setOnClickMyTextView(new HomeGoodTitlesAdapter.onClickMyTextView() {
            @Override
            public void myTextViewClick(int pos, int idID) {
                // A title click highlights that title and swaps the grid's data for that child's
                // goods. It reuses the same adapters rather than building new ones.
                homeGoodTitlesAdapter.setmPosition(pos);
                homeGoodTitlesAdapter.notifyDataSetChanged();


                List<IndexDateBean.DataBean.ChildsBean.GfListGoodsBean> gf_list_goods1 = childs.get(pos).getGf_list_goods();
                homeGoodsNewAdapter.setmDatas(gf_list_goods1);
                homeGoodsNewAdapter.notifyDataSetChanged();

            }
        });

        recyclerTitle.setAdapter(homeGoodTitlesAdapter);
        recyclerList.setAdapter(homeGoodsNewAdapter);

        return view;
    }






}
