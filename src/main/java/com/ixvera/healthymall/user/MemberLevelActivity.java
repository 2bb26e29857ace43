/*
 * Shows the signed-in member's level page. At startup the avatar, name and level icon come from
 * AccountManger, and then one request fetches the level details. On success, two text views show
 * the spending and revenue totals, and the same level list feeds three adapters. The content list
 * keeps every level, while the image and name grids drop the first entry and set their column
 * count to the levels that remain. Both grids receive the user's current level before their data,
 * and the back button closes the screen.
 */
package com.ixvera.healthymall.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.healthymall.UserRequestApi;
import com.ixvera.healthymall.user.adapter.MemberLevelAdapter;
import com.ixvera.healthymall.user.adapter.MemberLevelImgAdapter;
import com.ixvera.healthymall.user.adapter.MemberLevelNameAdapter;
import com.ixvera.healthymall.user.bean.LevelBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.manager.AccountManger;

public class MemberLevelActivity extends BaseActivity {

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R2.id.iv_level)
    ImageView ivLevel;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.iv_one)
    ImageView ivOne;
    @BindView(R2.id.tv_xfe)
    TextView tvXfe;
    @BindView(R2.id.tv_fanyong)
    TextView tvFanyong;
    @BindView(R2.id.tv_quanyi)
    TextView tvQuanyi;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.rv_levelImg)
    RecyclerView rvLevelImg;
    @BindView(R2.id.rv_levelName)
    RecyclerView rvLevelName;
    /**
     * The three adapters are created empty in initViewsAndEvents and are filled only by the
     * success callback in getDet.
     */
    private MemberLevelAdapter levelAdapter;
    private MemberLevelImgAdapter imgAdapter;
    private MemberLevelNameAdapter levelNameAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_member_level;
    }

    @Override
    protected void initViewsAndEvents() {
        addTopMargin(rlBar);
        // The assignment inside the call stores the adapter in its field, so the later callback
        // can add data to the same instance the list displays.
        rvContent.setAdapter(levelAdapter = new MemberLevelAdapter());
        // The default avatar resource is passed as the image to use when the user's head_img is
        // not loaded.
        ImageLoader.loadNetImage(this, AccountManger.getInstance().getUserInfo().head_img, R.mipmap.ic_default_avatar, civAvatar);
        tvName.setText(AccountManger.getInstance().getUserName());
        ImageLoader.loadNetImage(this, AccountManger.getInstance().getUserInfo().getUser_level_icon(), ivLevel);
        rvLevelImg.setAdapter(imgAdapter = new MemberLevelImgAdapter());
        rvLevelName.setAdapter(levelNameAdapter = new MemberLevelNameAdapter());
        // getDet runs last because its callback writes to all three adapters, which must exist by
        // then.
        getDet();
    }

    private void getDet() {
        ProRequest.get(mActivity)
                .setUrl(UserRequestApi.getUrl("/api/v1/61c426744b143"))
                .build()
                .postAsync(true, new ICallback<BaseBean<LevelBean>>() {

                    @Override
                    public void onSuccess(BaseBean<LevelBean> bean) {
                        // The reply can arrive after the screen has started closing, and returning
                        // here keeps the callback off a finishing activity's views.
                        if (isFinishing()) {
                            return;
                        }
                        // A failed reply or null data changes nothing, so the views keep their
                        // layout defaults.
                        if (bean.isSucc() && bean.getData() != null) {
                            tvXfe.setText(bean.getData().getUinfo().getTotal_consumption_money());
                            tvFanyong.setText(bean.getData().getUinfo().getTotal_revenue_virtual_money());
                            // An empty level list skips all list and grid work, so ivOne also
                            // keeps its layout visibility.
                            if (!bean.getData().getLevels().isEmpty()) {
                                levelAdapter.addNewData(bean.getData().getLevels());
                                // The span count is the level count minus one (at least one),
                                // matching the list after removeAt(0). For example, 5 levels give
                                // 4 columns in one row.
                                rvLevelImg.setLayoutManager(new GridLayoutManager(MemberLevelActivity.this, Math.max(1, bean.getData().getLevels().size() - 1)));
                                // The user level is set before the data is added, so each cell is
                                // bound with the current level already known.
                                imgAdapter.setUserLevel(bean.getData().getUinfo().getUser_level());
                                imgAdapter.addNewData(bean.getData().getLevels());
                                // The first level is removed after adding. Levels L0 to L4 leave
                                // L1 to L4, one per column in the four-column grid.
                                imgAdapter.removeAt(0);
                                // This uses the same column rule as the image grid, so each name
                                // lines up under its image.
                                rvLevelName.setLayoutManager(new GridLayoutManager(MemberLevelActivity.this, Math.max(1, bean.getData().getLevels().size() - 1)));
                                levelNameAdapter.setUserLevel(bean.getData().getUinfo().getUser_level());
                                levelNameAdapter.addNewData(bean.getData().getLevels());
                                levelNameAdapter.removeAt(0);
                                // A level of zero or below hides ivOne but keeps its space,
                                // because INVISIBLE still takes part in layout.
                                if (bean.getData().getUinfo().getUser_level() <= 0) {
                                    ivOne.setVisibility(View.INVISIBLE);
                                } else {
                                    ivOne.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failure only returns, so the screen keeps whatever the previous views
                        // showed.
                        if (isFinishing()) {
                            return;
                        }
                    }
                });
    }

    @OnClick(R2.id.iv_back)
    public void onClick() {
        onBackPressed();
    }
}
