/*
 * Main screen with a three-tab bottom bar over a pager that holds the home, second-tab and
 * settings fragments; the pager cannot be swiped. initData adds the tabs before it sets up the
 * pager, then seeds the LitePal tables on first run and loads ads. Because setupWithViewPager gets
 * false as its second argument, QMUI does not rebuild the tabs from adapter titles, so the tabs
 * built in initTabSegment stay. Each seeding method checks for existing rows first and writes
 * defaults only when there are none. Ads load only while AdConfig.adsDisabled is false.
 */
package tai.brain.twister;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

import tai.brain.twister.ad.AdActivity;
import tai.brain.twister.ad.AdConfig;
import tai.brain.twister.ad.AdLoader;
import tai.brain.twister.base.BaseFragment;
import tai.brain.twister.entity.DigitalModel;
import tai.brain.twister.entity.MemoryModel;
import tai.brain.twister.entity.ZhutiContent;
import tai.brain.twister.entity.ZhutiEntity;
import tai.brain.twister.fragment.HomeFrament;
import tai.brain.twister.fragment.SettingFragment;
import tai.brain.twister.fragment.Tab2Frament;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager) QMUIViewPager viewPager;
    @BindView(R.id.tabs) QMUITabSegment tabSegment;
    @BindView(R.id.bannerView) FrameLayout bannerView;

    /**
     * Page order here must match the tab order in initTabSegment, because tab i switches to
     * fragments.get(i).
     */
    private ArrayList<BaseFragment> fragments;
    private HashMap<String, BaseFragment> fragmentMap = new HashMap<>();

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new FragmentsAdapter(getSupportFragmentManager(), fragments));
        viewPager.setSwipeable(false); // 关闭 ViewPager 的滑动
        tabSegment.setupWithViewPager(viewPager, false); // 绑定 QMUITabSegment 与 ViewPager
    }

    /**
     * One builder instance is reused for all three tabs. Between tabs, only the drawables passed
     * to setSelectedDrawable and setNormalDrawable are replaced.
     */
    private void initTabSegment() {
        QMUITab tab1;
        QMUITab tab2;
        QMUITab tab3;
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        // A scale of 1.0 keeps the selected icon the same size as the normal one.
        builder.setSelectedIconScale(1.0f);
        // The same 13sp value is used for the normal and selected states, so the label size does
        // not change on selection.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setDynamicChangeIconColor(false);
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        tab1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        tab2 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        tab3 = builder.build(this);


        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);

        // The tabs added above are not drawn until notifyDataChanged is called.
        tabSegment.notifyDataChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Replaces the default activity transition with a fade in and a fade out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabSegment();
        initViewPager();
        loadDigitalData();
        loadMemoryData();
        initZhutiData();
        initBannerAd();
    }

    /**
     * Copies all seven fields of each template from DigitalModel.getDigitalData into a new entity
     * and saves it, which writes one row per template.
     */
    private void saveDigitalDefaults() {
        List<DigitalModel> models = DigitalModel.getDigitalData();
        for (DigitalModel model:models) {
            DigitalModel entity = new DigitalModel();
            entity.setTitle(model.getTitle());
            entity.setLevel(model.getLevel());
            entity.setIsLock(model.getIsLock());
            entity.setSpanacount(model.getSpanacount());
            entity.setAcounts(model.getAcounts());
            entity.setTotalacounts(model.getTotalacounts());
            entity.setIsright(model.getIsright());
            entity.save();
        }
    }

    private void loadDigitalData() {
        List<DigitalModel> models = LitePal.findAll(DigitalModel.class);
        // Seeding happens only when the table is null or empty. A table with even one row is left
        // as it is and is not topped up.
        if (models == null || models.size() == 0) {
            saveDigitalDefaults();
        }
    }

    private void saveMemoryDefaults() {
        // The templates are DigitalModel objects, but each one is copied into a MemoryModel so
        // that the rows land in the MemoryModel table.
        List<DigitalModel> models = MemoryModel.getMemoryData();
        for (DigitalModel model:models) {
            MemoryModel entity = new MemoryModel();
            entity.setTitle(model.getTitle());
            entity.setLevel(model.getLevel());
            entity.setIsLock(model.getIsLock());
            entity.setSpanacount(model.getSpanacount());
            entity.setAcounts(model.getAcounts());
            entity.setTotalacounts(model.getTotalacounts());
            entity.setIsright(model.getIsright());
            entity.save();
        }
    }

    private void loadMemoryData() {
        List<MemoryModel> models = LitePal.findAll(MemoryModel.class);
        if (models == null || models.size() == 0) {
            saveMemoryDefaults();
        }
    }

    /**
     * Seeds one theme with seven content rows. findFirst returning non-null means seeding has
     * already run, so the method stops.
     */
    private void initZhutiData() {
        if (LitePal.findFirst(ZhutiEntity.class) != null) {
            return;
        }
        ZhutiEntity entity = new ZhutiEntity();
        entity.setTitle("去哪玩");
        // The current time in milliseconds serves as the theme's id. Each content row stores it at
        // setZtSysId to link back to this theme.
        entity.setSysId(System.currentTimeMillis());
        entity.save();

        String[] arr = {"北京", "上海", "广州", "深圳", "西藏", "西安", "长沙"};
        for (String str:arr) {
            ZhutiContent content = new ZhutiContent();
            content.setZtSysId(entity.getSysId());
            content.setContent(str);
            content.save();
        }
    }

    /**
     * Preloads a full-screen video ad through the shared AdLoader and shows a banner in
     * bannerView. Neither step happens when ads are disabled.
     */
    private void initBannerAd(){
        if (!AdConfig.adsDisabled) //检测广告是否关闭
        {
            AdLoader adLoader = AdLoader.getInstance();
            adLoader.withActivity(this);
            adLoader.loadFullScreenVideoAd(false);
            /*---------------------- banner ----------------------*/
            showAds(bannerView);
        }
    }

    /**
     * Serves pages straight from the list it was given: the count is the list size and position n
     * returns element n.
     */
    private class FragmentsAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentsAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
