/*
 * Runs two timed grid puzzles from one screen. In type 1 the player taps numbered cells in
 * ascending order; in any other type the player memorizes highlighted cells and taps them after
 * they are hidden. loadLevel reads every level row through LitePal, builds shuffled cells for the
 * chosen level and feeds them to the adapter and grid, and restartLevel resets counters and the
 * timer before reloading. Tapping start sets running and begins a one-second self-reposting timer,
 * and cell taps are checked only while running. Finishing a level that has a successor writes
 * isright on it and isLock on the next row, then offers the next level in a dialog.
 */
package tai.brain.twister.activty;

import android.content.ContentValues;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

import tai.brain.twister.R;
import tai.brain.twister.adapter.SubModelAdapter;
import tai.brain.twister.ad.AdActivity;
import tai.brain.twister.decoration.GridSpacingDecoration;
import tai.brain.twister.entity.DigitalModel;
import tai.brain.twister.entity.MemoryModel;
import tai.brain.twister.entity.StoreModel;
import tai.brain.twister.entity.SubMemoryModel;
import tai.brain.twister.entity.SubModel;
import tai.brain.twister.storage.TimeFormatter;

public class DigitalActivity extends AdActivity {

    /**
     * Main-thread handler that carries the timer chain; every stop path removes timerRunnable from
     * it.
     */
    private Handler handler = new Handler();
    /**
     * Gates cell checks and the start button. It is set by start and cleared by restartLevel or on
     * beating the last level.
     */
    private boolean running = false;
    /**
     * Adapter position of the latest tap while running. It is used to redraw that cell and, in
     * memory mode, to look up the same entry in memorySubModels.
     */
    private int clickedPos;
    private List<SubModel> subModels;
    private List<DigitalModel> digitalModels;
    /**
     * One entry per level of the current mode, copied from the database rows, so its size bounds
     * levelIndex for the pre and next buttons.
     */
    private List<StoreModel> storeModels;

    private int elapsedSeconds = 0;
    /**
     * Index into the level lists, taken from the "pos" extra and moved by pre, next and the
     * next-level dialog.
     */
    private int levelIndex = 0;

    private SubModelAdapter adapter;
    /**
     * 1 selects the numbered-order mode; any other value selects the memory mode.
     */
    private int type;
    private List<MemoryModel> memoryModels;
    /**
     * Answer key for memory mode in displayed order. Entries with isRight 1 are the cells to
     * remember, and the list stays unchanged when the visible cells are hidden.
     */
    private List<SubMemoryModel> memorySubModels;

    /**
     * Number of cells to remember. loadLevel adds to it, so it must be zeroed before each reload.
     */
    private int rememberCount = 0;
    /**
     * Correct memory taps counted so far, excluding the one that completes the level; reset by
     * restartLevel.
     */
    int memoryProgress = 0;
    private boolean correct = false;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private SubModel currentSubModel;

    RecyclerView.ItemDecoration itemDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_digital;
    }

    @Override
    protected void initData() {
        // Without a "pos" extra the first level opens; without a "type" extra the numbered mode
        // does.
        levelIndex = getIntent().getIntExtra("pos", 0);
        type = getIntent().getIntExtra("type", 1);
        // Created empty because loadLevel supplies its list, so loadLevel must run after this.
        adapter = new SubModelAdapter(null);

        topbar.addLeftBackImageButton().setOnClickListener(this::onTopBarBack);

        loadLevel();

        list.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(this::onItemClick);

        showBannerAd(bannerView);
    }

    /**
     * The back button stops the clock before asking, but running stays true so the dialog's cancel
     * action can resume it.
     */
    private void onTopBarBack(View view) {
        if (running) {
            // 停止计时器
            handler.removeCallbacks(timerRunnable);
            showExitDialog();
        } else {
            finish();
        }
    }

    /**
     * The tapped item is stored before the running check; checkDigital and checkMemory read it
     * through currentSubModel.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        currentSubModel = adapter.getItem(position);
        if (running) {
            clickedPos = position;
            if (type == 1) {
                checkDigital();
            } else {
                checkMemory();
            }
        } else {
            Toast.makeText(hostActivity, "请点击开始按钮~", Toast.LENGTH_SHORT).show();
        }
    }

    // 记时任务
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick adds a second, converts the total to milliseconds for TimeFormatter, and
            // reposts itself one second later. The chain stops only when removeCallbacks is
            // called.
            elapsedSeconds++;
            time.setText(new TimeFormatter().format(elapsedSeconds * 1000));
            handler.postDelayed(this, 1000);
        }
    };


    /**
     * Rebuilds the cell lists on every call but reads all level rows, so storeModels covers every
     * level for navigation. levelIndex must be within those rows, or get fails.
     */
    private void loadLevel() {
        storeModels = new ArrayList<>();
        subModels = new ArrayList<>();
        memorySubModels = new ArrayList<>();

        if (type == 1) {
            //数字
            digitalModels = LitePal.findAll(DigitalModel.class);
            // Cell numbers come from the current level's acounts. Each becomes a SubModel with
            // isRight 0 (not yet tapped) and type 1.
            List<Integer> acounts = digitalModels.get(levelIndex).getAcounts();
            for (DigitalModel digitalModel : digitalModels) {
                storeModels.add(new StoreModel(digitalModel.getTitle(), digitalModel.getLevel(),
                        digitalModel.getIsLock(),digitalModel.getAcounts(),digitalModel.getSpanacount()
                ,digitalModel.getTotalacounts()));
            }
            for (Integer integer : acounts) {
                subModels.add(new SubModel(integer,0,1));
            }
            // 随机顺序（打乱）
            Collections.shuffle(subModels);
            // The target shown is totalacounts, which is also the number checkDigital counts up
            // to.
            tvShow.setText("用手指从1到" + storeModels.get(levelIndex).getTotalacounts()
                    + "的顺序依次指出其位置，同时 朗读出声，最终记录所用时间，时间越短，注 意力越高");
        } else {
            //记忆
            memoryModels = LitePal.findAll(MemoryModel.class);
            List<Integer> acounts = memoryModels.get(levelIndex).getAcounts();
            for (MemoryModel memoryModel : memoryModels) {
                storeModels.add(new StoreModel(memoryModel.getTitle(), memoryModel.getLevel(), memoryModel.getIsLock(),
                        memoryModel.getAcounts(), memoryModel.getSpanacount(), memoryModel.getTotalacounts()));
            }
            // The first half of the positions, by integer division, are plain and the rest are
            // lit. For 9 cells, positions 1 to 4 get isRight 0 and 5 to 9 get isRight 1, giving
            // rememberCount 5.
            for (int i = 1; i <= acounts.size(); i++) {
                if (i <= acounts.size() / 2) {
                    memorySubModels.add(new SubMemoryModel(i, 0, 2));
                } else {
                    rememberCount = rememberCount + 1;
                    memorySubModels.add(new SubMemoryModel(i, 1, 2));
                }
            }
            // 随机顺序（打乱）
            Collections.shuffle(memorySubModels);
            // Copied into subModels after shuffling, so both lists share one order and an adapter
            // position indexes the same cell in both.
            if (memorySubModels != null && memorySubModels.size() > 0) {
                for (SubMemoryModel memorySubModel : memorySubModels) {
                    subModels.add(new SubModel(memorySubModel.getCheckPos(),memorySubModel.getIsRight(),memorySubModel.getType()));
                }
            }
            tvShow.setText("记住亮起来的" + rememberCount
                    + "个格子位置，并且点击它");
        }
        // Title, span count and grid layout all come from the selected level's StoreModel.
        topbar.setTitle(storeModels.get(levelIndex).getLevel());
        adapter.setList(subModels);
        setupGrid(storeModels.get(levelIndex).getSpanacount());
        list.setLayoutManager(new GridLayoutManager(hostActivity, storeModels.get(levelIndex).getSpanacount()));
    }

    /**
     * Removing the previous decoration first keeps spacing from stacking when a level is reloaded
     * on the same RecyclerView.
     */
    private void setupGrid(int spanCount) {
        if (itemDecoration != null){
            list.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new GridSpacingDecoration(
                spanCount, // 列数
                QMUIDisplayHelper.dp2px(hostActivity,3),  // 间距
                QMUIDisplayHelper.dp2px(hostActivity,3)   // 间距
        );
        list.setAdapter(adapter);
        list.setLayoutManager(new GridLayoutManager(hostActivity, spanCount));
        list.addItemDecoration(itemDecoration);
    }

    /**
     * Moves forward one level and reloads it, or at the last level shows a toast and leaves the
     * state as is.
     */
    private void goNextLevel() {
        if (levelIndex < storeModels.size() - 1) {
            levelIndex = levelIndex + 1;
            restartLevel();
        } else {
            Toast.makeText(hostActivity, "已经是最后一个关卡了~", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the timer from touching views after the activity is
        // gone.
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
        }
    }

    @OnClick({R.id.pre, R.id.start, R.id.next})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.pre) {
            // 检查是否有上一个关卡
            if (levelIndex > 0) {
                levelIndex = levelIndex - 1;
                restartLevel();
            } else {
                Toast.makeText(hostActivity, "已经是第一个关卡了~", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.start) {
            // Guarded so a second tap cannot post a second timer chain. The first tick comes a
            // second after starting, so the clock reads 00:01 once a second has passed.
            if (!running) {
                running = true;
                handler.postDelayed(timerRunnable, 1000);
                // 记忆模式：开始后隐藏亮起的格子
                if (type == 2) {
                    // Rebuilds the visible cells with isRight 0 so the lit cells appear blank.
                    // memorySubModels keeps the answers for checkMemory.
                    subModels = new ArrayList<>();
                    for (SubMemoryModel memorySubModel : memorySubModels) {
                        subModels.add(new SubModel(memorySubModel.getCheckPos(),0,2));
                    }
                    adapter.setList(subModels);
                }
                Toast.makeText(hostActivity, "开始～", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.next) {
            // Next is allowed when the following level has a nonzero isLock, which the check
            // methods set on completion. Past the last level, goNextLevel is called so it can show
            // its toast.
            if (levelIndex + 1 >= storeModels.size() || storeModels.get(levelIndex + 1).getIsLock() != 0) {
                goNextLevel();
            } else {
                Toast.makeText(hostActivity, "请先通关上一关卡", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Next number the player must tap in numbered mode. It starts at 1 and is reset by
     * restartLevel.
     */
    int expectedPos = 1;  // 当前点击期望值

    /**
     * Wrong taps are ignored; a correct tap marks its cell and advances expectedPos. With
     * totalacounts 25, taps 1 to 24 raise expectedPos to 25, and the tap on 25 completes the
     * level.
     */
    private void checkDigital() {
        // 用户点击了正确的位置
        if (currentSubModel.getCheckPos() == expectedPos) {
            if (expectedPos < storeModels.get(levelIndex).getTotalacounts()) {
                expectedPos++; // 点击下一个
            } else {
                // When a following level exists, the database marks this level done and unlocks
                // the next one. The clock keeps running until the dialog's choice restarts the
                // level or finishes the activity.
                if (levelIndex < digitalModels.size() - 1) {
                    ContentValues values = new ContentValues();
                    ContentValues isLockValues = new ContentValues();
                    values.put("isright", 1);
                    isLockValues.put("isLock", 1);
                    LitePal.update(DigitalModel.class, values, digitalModels.get(levelIndex).getId());
                    LitePal.update(DigitalModel.class, isLockValues, digitalModels.get(levelIndex + 1).getId());
                    showNextDialog();
                }else {
                    // On the last level nothing is written to the database. The clock stops, and
                    // further taps are ignored because running is false.
                    handler.removeCallbacks(timerRunnable);
                    running = false;
                    Toast.makeText(hostActivity, "恭喜您通关", Toast.LENGTH_SHORT).show();
                }
            }
            Log.d("TAG", "acount: " + expectedPos);
            // The tapped cell is marked and redrawn after the check so the adapter can show it as
            // found.
            currentSubModel.setIsRight(1);
            adapter.notifyItemChanged(clickedPos);

        }
    }

    private void showExitDialog() {
        new QMUIDialog.MessageDialogBuilder(hostActivity)
                .setTitle("标题")
                .setMessage("训练还没有结束，是否退出？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Posting with no delay restarts the tick chain, so the first tick after
                        // resuming runs at once.
                        handler.post(timerRunnable);
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        finish();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * A tap counts as correct only if the visible cell is not yet marked and the answer key says
     * it was lit, so repeat taps on a found cell do not count.
     */
    private void checkMemory() {
        correct = false;
        SubMemoryModel memorySubModel = memorySubModels.get(clickedPos);
        if (currentSubModel.getIsRight() == 0 && memorySubModel.getIsRight() == 1) {
            correct = true;
        }
        if (correct) {
            // The level completes on the rememberCount-th correct tap. With rememberCount 5, the
            // first four taps raise memoryProgress to 4; on the fifth, 4 + 1 is not less than 5.
            if (memoryProgress + 1 < rememberCount) {
                memoryProgress++;
            } else {
                if (levelIndex < memoryModels.size() - 1) {
                    ContentValues values = new ContentValues();
                    ContentValues isLockValues = new ContentValues();
                    values.put("isright", 1);
                    isLockValues.put("isLock", 1);
                    LitePal.update(MemoryModel.class, values, memoryModels.get(levelIndex).getId());
                    LitePal.update(MemoryModel.class, isLockValues, memoryModels.get(levelIndex + 1).getId());
                    showNextDialog();
                } else {
                    handler.removeCallbacks(timerRunnable);
                    running = false;
                    Toast.makeText(hostActivity, "恭喜您通关", Toast.LENGTH_SHORT).show();
                }
            }
            currentSubModel.setIsRight(1);
            adapter.notifyItemChanged(clickedPos);
        }
    }

    /**
     * The dialog cannot be cancelled, so the player must choose exit or the next level. The
     * elapsed time shown is read from the time label.
     */
    private void showNextDialog() {
        new QMUIDialog.MessageDialogBuilder(hostActivity)
                .setTitle("标题")
                .setCancelable(false)
                .setMessage("恭喜完成, 用时" + time.getText() + " ,是否进入下一关？")
                .addAction("退出", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        finish();
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        goNextLevel();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Stops the clock and zeroes every counter before loadLevel. loadLevel adds to rememberCount,
     * and the checks rely on expectedPos and memoryProgress starting fresh.
     */
    private void restartLevel() {
        handler.removeCallbacks(timerRunnable);
        running = false;
        expectedPos = 1;
        memoryProgress = 0;
        elapsedSeconds = 0;
        rememberCount = 0;
        time.setText(new TimeFormatter().format(elapsedSeconds * 1000));
        // 重新加载当前关卡
        loadLevel();
    }
}
