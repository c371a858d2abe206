/*
 * Tests the mine tab of MainActivity and the screens it opens: profile edits, followed houses, my
 * listings, listing approval and settings. Each test logs in, often as a fresh account made by
 * newAgent, then clicks through the real screens under Robolectric. It checks the server table
 * rows, the cached login in prefs and the views. The row maps handed to add are the same objects
 * held in the server table, so a test can read the server's changes straight from its own map. All
 * rows added through add are removed after each test. Screens started for a result are built with
 * startFor, and their results are passed back by hand with returnResult.
 */
package com.miraLia.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.anderson.AndroidUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.AppTestBase;
import com.miraLia.MainActivity;
import com.miraLia.R;
import com.miraLia.listing.ListingApprovalFragment;
import com.miraLia.listing.activity.HouseDetailsActivity;
import com.miraLia.listing.activity.SecondHouseDetailsActivity;
import com.miraLia.mine.activity.BindPhoneActivity;
import com.miraLia.mine.activity.CertificationActivity;
import com.miraLia.mine.activity.PrivacyActivity;
import com.miraLia.mine.activity.ChangeNickNameActivity;
import com.miraLia.mine.activity.CheckOldPhoneActivity;
import com.miraLia.mine.activity.ListingApprovalActivity;
import com.miraLia.mine.activity.MineNewHouseActivity;
import com.miraLia.mine.activity.MineSetActivity;
import com.miraLia.mine.activity.MyListingActivity;
import com.miraLia.mine.activity.ResetPasswordActivity;
import com.miraLia.mine.activity.SecondHouseAttActivity;
import com.miraLia.mine.activity.SetActivity;
import com.miraLia.util.GsonUtil;
import com.miraLia.util.bean.LoginBean;
import com.miraLia.util.dialog.UpdateDialog;
import com.miraLia.util.http_utils.EncipherUtil;
import com.miraLia.util.http_utils.SpUtil;
import com.miraLia.util.loadlayout.ListLoadLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P1-P6: the mine tab, profile, followed houses, my listings, listing approval, settings. */
public class MineJobsTest extends AppTestBase {
    /**
     * Maps each added row to its table name. The iteration order follows insertion, so removal
     * happens in the order the rows were added.
     */
    private final Map<Map<String, Object>, String> added = new LinkedHashMap<>();

    @After
    public void removeAddedRows() {
        for (Map.Entry<Map<String, Object>, String> e : added.entrySet()) {
            // Removes this row from its table after each test, so a later test does not see the
            // account, listing or follow.
            server.table(e.getValue()).remove(e.getKey());
        }
    }

    /** Adds a row to a table of the stand-in for this test only. */
    private Map<String, Object> add(String table, Map<String, Object> row) {
        // The same map object goes into the table and is returned, so the server's later writes to
        // that row show up in the caller's map.
        server.table(table).add(row);
        added.put(row, table);
        return row;
    }

    private static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        // Keys and values alternate and insertion order is kept. An odd number of arguments throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }

    /** A new agent account (password "123456") this test may change. */
    private Map<String, Object> newAgent(String userId) {
        // The phone is "139000000" followed by the id, so newAgent("11") gives 13900000011. The
        // stored password is the md5 of PASSWORD. Avatar, id number and token start empty, so the
        // tests can watch them being filled in.
        return add("accounts", row("userId", userId, "userPhone", "139000000" + userId, "password", EncipherUtil.md5(PASSWORD),
                "type", "0", "isShopowner", "1", "userName", "测试经纪人" + userId, "shopName", "测试门店", "headAddress", "",
                "idnumber", "", "token", ""));
    }

    /** A copy of a seeded second-hand listing under a new id and status. */
    private Map<String, Object> newListing(String houseId, String status, String brokerId) {
        // A shallow copy of the first seeded listing keeps its area, rooms and other fields. Only
        // the id, status, broker and title change, so newListing("9181", …) is titled "测试房源9181".
        Map<String, Object> listing = new LinkedHashMap<>(server.table("listings").get(0));
        listing.put("houseId", houseId);
        listing.put("status", status);
        listing.put("brokerId", brokerId);
        listing.put("title", "测试房源" + houseId);
        return add("listings", listing);
    }

    private static Map<String, Object> account(String phone) {
        // Linear search by phone. Returns the first match, or null.
        for (Map<String, Object> a : server.table("accounts")) {
            if (phone.equals(a.get("userPhone"))) {
                return a;
            }
        }
        return null;
    }

    private static LoginBean.ReturnDataBean cachedUser() {
        // Parses the "userInfo" JSON that login stored in AndroidUtils.prefs, so assertions see
        // what the app cached rather than what the server holds.
        return ((LoginBean) GsonUtil.fromJson(AndroidUtils.prefs.getString("userInfo", ""), LoginBean.class)).returnData;
    }

    /** Logs in and shows the mine tab of a new main screen. */
    private static MineFragment mineTab(String phone) {
        // Every call logs in again and builds a new main screen, so two calls in one test give two
        // separate tabs.
        login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.activity_mine);
        waitFor(() -> mine(main) != null && mine(main).isVisible());
        return mine(main);
    }

    private static MineFragment mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        return null;
    }

    /** Clicks a view of the mine tab and builds the screen it starts. */
    private static <T extends Activity> T open(MineFragment tab, int id, Class<T> type) {
        click(tab.getView(), id);
        // The started intent must target the expected class before the screen is built from it.
        Intent next = nextStarted(tab.getActivity());
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** Waits for the given screen to start one of the type for a result, and builds it. */
    private static <T extends Activity> T startFor(Activity from, Class<T> type) {
        // The request for a result may be made after the click returns, so this first peeks
        // without consuming. It then takes the request once its target matches.
        waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null
                && type.getName().equals(shadowOf(from).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        return start(type, shadowOf(from).getNextStartedActivityForResult().intent);
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        // The result is only delivered once the screen has finished itself.
        assertTrue(from.isFinishing());
        // The finished screen's own intent identifies the request, which lets Robolectric find the
        // request code it was started with.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // Exact 1080 by 30000 layout binds view holders for many rows and shows the list's end, so
        // a paged list can load its next page.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        return rv;
    }

    private static View rowView(RecyclerView rv, int position) {
        return laidOut(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean sent(String phone) {
        // True once any verification code row exists for the phone.
        return server.table("codes").stream().anyMatch(c -> phone.equals(c.get("userPhone")));
    }

    private static String sentCode(String phone) {
        // Returns the first code sent to the phone as a string, and fails the test if none was
        // sent.
        for (Map<String, Object> c : server.table("codes")) {
            if (phone.equals(c.get("userPhone"))) {
                return String.valueOf(c.get("code"));
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }

    private static Dialog waitForDialog(Class<?> type) {
        // Polls until the most recent dialog is of the type and showing, then returns that dialog.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    // ------------------------------------------------------------------ P1

    @Test
    public void mineTabShowsTheStoredLogin() {
        // The shop-owner login shows the name, shop and verified status, and the approval row is
        // visible.
        View owner = mineTab(AGENT_OWNER).getView();
        assertEquals("张晓明", text(owner, R.id.tv_name_MineFragment));
        assertEquals("长安区中山路店", text(owner, R.id.tv_shopName_MineFragment));
        assertEquals("已实名认证", text(owner, R.id.tv_idStatus_MineFragment));
        assertEquals(View.VISIBLE, owner.findViewById(R.id.rl_listingApproval_MineFragment).getVisibility());
        // The tab is built again for this click, since open consumes the started intent.
        open(mineTab(AGENT_OWNER), R.id.mine_about, PrivacyActivity.class);

        View agent = mineTab(AGENT).getView();
        assertEquals("李建国", text(agent, R.id.tv_name_MineFragment));
        assertEquals("未实名认证", text(agent, R.id.tv_idStatus_MineFragment));
        // A plain agent has the approval row removed from the layout (GONE).
        assertEquals(View.GONE, agent.findViewById(R.id.rl_listingApproval_MineFragment).getVisibility());
    }

    // ------------------------------------------------------------------ P2

    @Test
    public void avatarFromAlbumOrCameraIsUploadedAndSaved() throws Exception {
        Map<String, Object> me = newAgent("11");
        MineSetActivity set = open(mineTab(str(me.get("userPhone"))), R.id.mine_mine_set, MineSetActivity.class);
        // Both permissions are granted so that the album and camera actions run without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        click(set, R.id.mine_set_avatar_select);
        click(waitForDialog(com.miraLia.util.dialog.SelectPhotoWayDialog.class).getWindow().getDecorView(), R.id.tv_album_selectPhotoWayActivity);
        ShadowActivity.IntentForResult album = shadowOf(set).getNextStartedActivityForResult();
        // The album picker is expected to be started with request code 1004.
        assertEquals(1004, album.requestCode);
        ArrayList<String> picked = new ArrayList<>();
        // A real 8×8 PNG is written, so the upload has a decodable file.
        picked.add(image(new File(set.getFilesDir(), "avatar.png")).getPath());
        // The picked paths come back in the SELECTED_PHOTOS string-list extra.
        shadowOf(set).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        // The upload ends with the new address cached. The server row and the cache must then
        // agree on an address that ends in the file name.
        waitFor(() -> !cachedUser().headAddress.isEmpty());
        String url = str(me.get("headAddress"));
        assertTrue(url, url.endsWith("avatar.png"));
        assertEquals(url, cachedUser().headAddress);

        // A camera app writes the photo into the file it was handed (shared storage holds Pictures, as on a device).
        ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        // Registering an activity for ACTION_IMAGE_CAPTURE means the capture intent resolves to
        // the "camera.app" package.
        shadowOf(set.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(set, R.id.mine_set_avatar_select);
        click(waitForDialog(com.miraLia.util.dialog.SelectPhotoWayDialog.class).getWindow().getDecorView(), R.id.tv_camera_selectPhotoWayActivity);
        ShadowActivity.IntentForResult shot = shadowOf(set).getNextStartedActivityForResult();
        // The camera request is expected with request code 1002.
        assertEquals(1002, shot.requestCode);
        // The test writes the picture into the File the screen handed over in the outputFile
        // extra, as a camera app would.
        image((File) shot.intent.getSerializableExtra("outputFile"));
        // No result data is passed, since the photo is already in that file.
        shadowOf(set).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // The wait is for a .jpg address, which tells the camera upload apart from the earlier
        // PNG.
        waitFor(() -> cachedUser().headAddress.endsWith(".jpg"));
        assertEquals(str(me.get("headAddress")), cachedUser().headAddress);
    }

    private static File image(File file) throws Exception {
        // Parent folders are created first. The bitmap is one solid color, and PNG ignores the
        // quality value of 100.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff02b7e6);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String str(Object v) {
        // Maps null to "" so that text comparisons need no null checks.
        return v == null ? "" : String.valueOf(v);
    }

    @Test
    public void nicknameIsSavedAndShown() {
        Map<String, Object> me = newAgent("12");
        MineSetActivity set = open(mineTab(str(me.get("userPhone"))), R.id.mine_mine_set, MineSetActivity.class);
        click(set, R.id.rl_userName_MineSetActivity);
        ChangeNickNameActivity change = startFor(set, ChangeNickNameActivity.class);
        // The nickname field starts with the account's current name, which for id 12 is "测试经纪人12".
        assertEquals("测试经纪人12", text(change, R.id.et_nickName_ChangeNickNameActivity));
        type(change, R.id.et_nickName_ChangeNickNameActivity, "新昵称");
        click(change, R.id.tv_save_ChangeNickNameActivity);
        waitFor(change::isFinishing);
        // The save is done once the screen finishes, and the server row now holds the new name.
        assertEquals("新昵称", me.get("userName"));
        returnResult(change, set);
        // The profile only shows the new name after the result is handed back.
        assertEquals("新昵称", text(set, R.id.mine_set_name_text));
    }

    @Test
    public void certificationIsStoredAndShownOnTheMineTab() {
        Map<String, Object> me = newAgent("13");
        MineFragment tab = mineTab(str(me.get("userPhone")));
        assertEquals("未实名认证", text(tab.getView(), R.id.tv_idStatus_MineFragment));
        CertificationActivity cert = open(tab, R.id.mine_certification, CertificationActivity.class);
        assertEquals("未实名认证", text(cert, R.id.tv_status_CertificationActivity));
        type(cert, R.id.et_realName_CertificationActivity, "王小明");
        type(cert, R.id.et_idNumber_CertificationActivity, "130102199001011234");
        click(cert, R.id.tv_submit_CertificationActivity);
        waitFor(cert::isFinishing);
        // Submitting stores the real name and the id number in the account row.
        assertEquals("王小明", me.get("realName"));
        assertEquals("130102199001011234", me.get("idnumber"));
        // onResume is called directly so the tab reloads the stored login and shows the new
        // status.
        tab.onResume();
        assertEquals("已实名认证", text(tab.getView(), R.id.tv_idStatus_MineFragment));
    }

    @Test
    public void phoneIsChangedAfterTheOldOneIsChecked() {
        Map<String, Object> me = newAgent("14");
        // For id 14 the old phone is 13900000014.
        String oldPhone = str(me.get("userPhone"));
        String newPhone = "13700000014";
        MineSetActivity set = open(mineTab(oldPhone), R.id.mine_mine_set, MineSetActivity.class);
        click(set, R.id.mine_set_phone_number_layout);
        CheckOldPhoneActivity check = startFor(set, CheckOldPhoneActivity.class);
        assertEquals(oldPhone, text(check, R.id.tv_phone_CheckOldPhoneActivity));
        click(check, R.id.tv_smsVerifyCode_CheckOldPhoneActivity);
        // Waits for a code row and for the latest dialog to close, so the code is read only after
        // the request has completed.
        waitFor(() -> sent(oldPhone) && !ShadowDialog.getLatestDialog().isShowing());
        type(check, R.id.et_verifyCode_CheckOldPhoneActivity, sentCode(oldPhone));
        click(check, R.id.tv_check_CheckOldPhoneActivity);
        // The check screen starts the bind screen for a result only after the code is accepted.
        BindPhoneActivity bind = startFor(check, BindPhoneActivity.class);

        type(bind, R.id.et_phone_BindPhoneActivity, newPhone);
        click(bind, R.id.tv_smsVerifyCode_BindPhoneActivity);
        waitFor(() -> sent(newPhone) && !ShadowDialog.getLatestDialog().isShowing());
        type(bind, R.id.et_verifyCode_BindPhoneActivity, sentCode(newPhone));
        click(bind, R.id.tv_bind_BindPhoneActivity);
        waitFor(bind::isFinishing);
        // The server row and the cached login must both hold the new number.
        assertEquals(newPhone, me.get("userPhone"));
        assertEquals(newPhone, cachedUser().userPhone);

        // The results travel back: the check screen closes, the profile shows the new number.
        returnResult(bind, check);
        returnResult(check, set);
        // The profile masks the middle four digits: 13700000014 becomes "137****0014".
        assertEquals("137****0014", text(set, R.id.mine_set_phone_number_text));
    }

    @Test
    public void passwordIsResetWithACodeAndACountdown() {
        Map<String, Object> me = newAgent("15");
        String phone = str(me.get("userPhone"));
        MineSetActivity set = open(mineTab(phone), R.id.mine_mine_set, MineSetActivity.class);
        click(set, R.id.mine_set_password_layout);
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ResetPasswordActivity reset = start(ResetPasswordActivity.class, next);
        assertEquals(phone, text(reset, R.id.tv_reset_phone));

        click(reset, R.id.tv_reset_getCode);
        // The code button is disabled while the countdown runs. Right after the click its label
        // reads "59秒重新发送".
        waitFor(() -> !reset.findViewById(R.id.tv_reset_getCode).isEnabled());
        assertEquals("59秒重新发送", text(reset, R.id.tv_reset_getCode));
        type(reset, R.id.et_reset_code, sentCode(phone));
        type(reset, R.id.et_reset_newPassword, "654321");
        click(reset, R.id.tv_reset_submit);
        waitFor(reset::isFinishing);
        // The new password is stored as its md5, like the seeded one.
        assertEquals(EncipherUtil.md5("654321"), me.get("password"));

        // Sixty-one seconds of main-looper time is past the countdown, so the button must be
        // enabled again with its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(reset.findViewById(R.id.tv_reset_getCode).isEnabled());
        assertEquals("获取验证码", text(reset, R.id.tv_reset_getCode));
    }

    // ------------------------------------------------------------------ P3

    @Test
    public void followedNewHousesOpenAndAreUnfollowed() {
        Map<String, Object> me = newAgent("16");
        // Two follows for houses 1 and 2. The list shows house 2 at row 0.
        add("projectFollows", row("id", "9161", "houseId", "1", "userId", "16"));
        add("projectFollows", row("id", "9162", "houseId", "2", "userId", "16"));
        MineFragment tab = mineTab(str(me.get("userPhone")));
        MineNewHouseActivity list = open(tab, R.id.mine_attention, MineNewHouseActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_att_new_house_recy);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Both follows must load before the count text "共2个" is checked.
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals("您关注的楼盘 共2个", text(list, R.id.tv_mine_new_house_num));

        rowView(rv, 0).findViewById(R.id.ll_new_house_id).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(HouseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("houseId"));

        // Edit mode shows the tick boxes. The first select-all ticks every row, and row 0 is then
        // unticked by hand.
        click(list, R.id.iv_mine_new_house_edit);
        click(list, R.id.ll_mine_select);
        rowView(rv, 0).findViewById(R.id.ll_mine_new_house_select).performClick();
        click(list, R.id.ll_mine_select); // clears every row, the one unticked by hand as well
        // After the second select-all, only row 1 (house 1) is ticked, so the submit removes house
        // 1 and keeps house 2.
        rowView(rv, 1).findViewById(R.id.ll_mine_new_house_select).performClick();
        click(list, R.id.tv_mine_new_house_submit);
        waitFor(() -> adapter.getData().size() == 1);
        assertTrue(server.table("projectFollows").stream().anyMatch(f -> "16".equals(f.get("userId")) && "2".equals(f.get("houseId"))));
        click(list, R.id.ll_mine_select);
        click(list, R.id.tv_mine_new_house_submit);
        // Select-all and submit on the last row empties the list, and the empty view becomes
        // visible.
        waitFor(() -> list.findViewById(R.id.ll_load_null).getVisibility() == View.VISIBLE);
        assertTrue(server.table("projectFollows").stream().noneMatch(f -> "16".equals(f.get("userId"))));
    }

    @Test
    public void aRowOfTheSecondPageIsTheOneUnfollowed() {
        Map<String, Object> me = newAgent("19");
        for (int i = 0; i < 11; i++) {
            // Each new project copies one of the first four seeded projects (i % 4) under houseId
            // "920" followed by i, so i = 10 gives "92010".
            Map<String, Object> project = new LinkedHashMap<>(server.table("projects").get(i % 4));
            project.put("houseId", "920" + i);
            add("projects", project);
            add("projectFollows", row("id", "920" + i, "houseId", "920" + i, "userId", "19"));
        }
        MineNewHouseActivity list = open(mineTab(str(me.get("userPhone"))), R.id.mine_attention, MineNewHouseActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_att_new_house_recy);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first page holds ten rows. Laying out the list shows its end, which loads the
        // eleventh row.
        waitFor(() -> adapter.getData().size() == 10);
        laidOut(rv);
        waitFor(() -> adapter.getData().size() == 11);

        click(list, R.id.iv_mine_new_house_edit);
        // Row 10 sits on the second page. The wait below shows it is house 9200, the first one
        // added.
        rowView(rv, 10).findViewById(R.id.ll_mine_new_house_select).performClick();
        click(list, R.id.tv_mine_new_house_submit);
        waitFor(() -> server.table("projectFollows").stream().noneMatch(f -> "9200".equals(f.get("houseId"))));
        // Only that one follow is removed, leaving ten for this user.
        assertEquals(10, server.table("projectFollows").stream().filter(f -> "19".equals(f.get("userId"))).count());
    }

    @Test
    public void followedSecondHandHousesOpenAndAreUnfollowed() {
        Map<String, Object> me = newAgent("17");
        add("listingFollows", row("id", "9171", "houseId", "1", "userId", "17"));
        add("listingFollows", row("id", "9172", "houseId", "2", "userId", "17"));
        MineFragment tab = mineTab(str(me.get("userPhone")));
        SecondHouseAttActivity list = open(tab, R.id.rl_secondAttention_MineFragment, SecondHouseAttActivity.class);
        RecyclerView rv = ((ListLoadLayout) list.findViewById(R.id.load_SecondHouseAttActivity)).getRv();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);

        // Row 1 opens house "1", so this list also shows house 2 first. The id is passed in the
        // HOUSEID extra.
        rowView(rv, 1).findViewById(R.id.ll_new_house_id).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(SecondHouseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("HOUSEID"));

        click(list, R.id.iv_mine_new_house_edit);
        // Ticking row 1 and submitting removes the follow of house 1 and keeps house 2.
        rowView(rv, 1).findViewById(R.id.ll_mine_new_house_select).performClick();
        click(list, R.id.tv_mine_new_house_submit);
        waitFor(() -> adapter.getData().size() == 1);
        assertTrue(server.table("listingFollows").stream().noneMatch(f -> "17".equals(f.get("userId")) && "1".equals(f.get("houseId"))));
        assertTrue(server.table("listingFollows").stream().anyMatch(f -> "17".equals(f.get("userId")) && "2".equals(f.get("houseId"))));
    }

    // ------------------------------------------------------------------ P4

    @Test
    public void myListingsHaveFourStatusTabs() {
        Map<String, Object> me = newAgent("18");
        // Three listings of this broker under statuses "3", "4" and "0".
        newListing("9181", "3", "18");
        newListing("9182", "4", "18");
        newListing("9183", "0", "18");
        MyListingActivity mine = open(mineTab(str(me.get("userPhone"))), R.id.rl_myListing_MineFragment, MyListingActivity.class);
        ViewPager vp = mine.findViewById(R.id.vp_MyListingActivity);
        ViewGroup titles = mine.findViewById(R.id.ll_group_MyListingActivity);
        // Page 0 lists all three.
        assertEquals(3, listingPage(vp, 0).getData().size());

        // Clicking the third title switches the pager to page 2, which lists only 9182, the
        // listing with status "4".
        titles.getChildAt(2).performClick();
        assertEquals(2, vp.getCurrentItem());
        assertEquals(1, listingPage(vp, 2).getData().size());
        RecyclerView rv = ((ListLoadLayout) pageFragment(vp, 2).getView()).getRv();
        rowView(rv, 0).findViewById(R.id.ll_houseItem_ListingAdapter).performClick();
        Intent details = shadowOf(mine).getNextStartedActivity();
        assertEquals(SecondHouseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("9182", details.getStringExtra("HOUSEID"));

        // A swipe to the on-shelf page moves the title with it.
        vp.setCurrentItem(1);
        assertTrue(titles.getChildAt(1).isSelected());
        assertFalse(titles.getChildAt(2).isSelected());
        assertEquals(1, listingPage(vp, 1).getData().size());
    }

    /**
     * The fragment for the position comes from the pager adapter's getItem. Callers wait until it
     * has a view.
     */
    private static Fragment pageFragment(ViewPager vp, int position) {
        return ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(position);
    }

    private static BaseQuickAdapter<?, ?> listingPage(ViewPager vp, int position) {
        // Waits until the page's view exists and its adapter holds rows, so a page without rows
        // would fail by timeout.
        waitFor(() -> pageFragment(vp, position).getView() != null && !adapter(pageFragment(vp, position)).getData().isEmpty());
        return adapter(pageFragment(vp, position));
    }

    private static BaseQuickAdapter<?, ?> adapter(Fragment page) {
        // The root view of each page is a ListLoadLayout that wraps the RecyclerView.
        return (BaseQuickAdapter<?, ?>) ((ListLoadLayout) page.getView()).getRv().getAdapter();
    }

    // ------------------------------------------------------------------ P5

    @Test
    public void shopOwnerPassesRejectsShelvesTakesOffAndCloses() {
        // All three listings belong to broker "2". Two start with status "0" and one with "3".
        Map<String, Object> a = newListing("9191", "0", "2");
        Map<String, Object> b = newListing("9192", "0", "2");
        Map<String, Object> c = newListing("9193", "3", "2");
        MineFragment tab = mineTab(AGENT_OWNER);
        click(tab.getView(), R.id.rl_listingApproval_MineFragment);
        Intent intent = nextStarted(tab.getActivity());
        assertEquals(ListingApprovalActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ListingApprovalActivity> screen = Robolectric.buildActivity(ListingApprovalActivity.class, intent).setup();
        ListingApprovalActivity approval = screen.get();
        ViewPager vp = approval.findViewById(R.id.vp_ListingApprovalActivity);
        ViewGroup titles = approval.findViewById(R.id.ll_group_ListingApprovalActivity);
        // The approval screen has six pages.
        assertEquals(6, vp.getAdapter().getCount());

        View row = act(vp, 0, "9191", R.id.tv_pass_LisingApprovalPeandingReviewItem);
        // Row 9191 shows the copied listing's area with "㎡" and its layout as rooms "室" and halls
        // "厅". Its pass button then moves it to status "1".
        assertEquals(a.get("buildingArea") + "㎡", ((TextView) row.findViewById(R.id.tv_house_area)).getText().toString());
        assertEquals(a.get("room") + "室" + a.get("drawingRoom") + "厅", ((TextView) row.findViewById(R.id.tv_house_type)).getText().toString());
        waitFor(() -> "1".equals(a.get("status")));
        act(vp, 0, "9192", R.id.tv_reject_LisingApprovalPeandingReviewItem);
        // Reject opens DismissedDialog. The typed reason is saved as the remark, and the status
        // becomes "2".
        View dialog = waitForDialog(com.miraLia.util.dialog.DismissedDialog.class).getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.et_message_dialogDismissed)).setText("照片不清晰");
        click(dialog, R.id.tv_determine_dialogDismissed);
        waitFor(() -> "2".equals(b.get("status")));
        assertEquals("照片不清晰", b.get("remark"));

        // Pages already built reload when the screen comes back to the front.
        screen.pause().resume();
        // After resume, page 1 lists 9191 again, and shelving it sets status "3".
        titles.getChildAt(1).performClick();
        act(vp, 1, "9191", R.id.tv_shelves_LisingApprovalToListedItem);
        waitFor(() -> "3".equals(a.get("status")));
        titles.getChildAt(3).performClick();
        // On page 3, take-off sets 9191 to "4", and closing sets 9193 to "5".
        act(vp, 3, "9191", R.id.tv_takeOff_LisingApprovalShelvesItem);
        waitFor(() -> "4".equals(a.get("status")));
        act(vp, 3, "9193", R.id.tv_closing_LisingApprovalShelvesItem);
        waitFor(() -> "5".equals(c.get("status")));
    }

    /** Clicks the button of the listing's row on the approval page and returns the row. */
    private static View act(ViewPager vp, int page, String houseId, int buttonId) {
        ListingApprovalFragment fragment = (ListingApprovalFragment) pageFragment(vp, page);
        // Waits until the page's data holds the listing, because the page loads after it is
        // selected.
        waitFor(() -> fragment.getView() != null && position(fragment, houseId) >= 0);
        RecyclerView rv = ((ListLoadLayout) fragment.getView()).getRv();
        // The listing's index in the adapter data is used as its position in the RecyclerView.
        View row = rowView(rv, position(fragment, houseId));
        row.findViewById(buttonId).performClick();
        return row;
    }

    private static int position(ListingApprovalFragment fragment, String houseId) {
        // Returns the index of the first row whose houseId matches, or -1 when none does.
        List<?> data = adapter(fragment).getData();
        for (int i = 0; i < data.size(); i++) {
            if (houseId.equals(((com.miraLia.util.bean.SecondListingBean.ReturnDataBean.ListBean) data.get(i)).houseId)) {
                return i;
            }
        }
        return -1;
    }

    // ------------------------------------------------------------------ P6

    @Test
    public void settingsSwitchPushClearCacheCheckUpdateAndChangePassword() {
        SetActivity set = open(mineTab(AGENT), R.id.mine_set, SetActivity.class);
        CompoundButton push = set.findViewById(R.id.sb_enablePush_SetActivity);
        // The starting state is kept so the switch can be flipped back, leaving the push setting
        // as it was for later tests.
        boolean was = push.isChecked();
        push.performClick();
        assertEquals(!was, SpUtil.isEnablePush());
        // With push enabled the stopped flag is false, and with it off the flag is true.
        assertEquals(was, JPushInterface.isPushStopped(set));
        push.performClick();
        assertEquals(was, SpUtil.isEnablePush());

        click(set, R.id.rl_clean);
        assertToast("正在清理缓存…");
        // Three seconds of main-looper time let the delayed finish toast appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertToast("缓存清理完成");

        click(set, R.id.rl_checkUpdate);
        // With no newer version row, the check ends in the up-to-date toast.
        waitFor(() -> "已是最新版本".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Adds a version row with versionCode "2" and version "1.1", so the second check finds an
        // update.
        add("versions", row("id", "9", "osType", "0", "versionCode", "2", "version", "1.1", "force", "0",
                "downUrl", "http://www.agent-portal.example/download/agent-1.1.apk", "size", "13M", "desc", "修复问题"));
        click(set, R.id.rl_checkUpdate);
        UpdateDialog update = (UpdateDialog) waitForDialog(UpdateDialog.class);
        assertTrue(update.contentTv.getText().toString().contains("最新版本:1.1"));
        // The download icon starts an ACTION_VIEW intent with the row's downUrl as its data.
        click(update.getWindow().getDecorView(), R.id.iv_update_UpdateDialog);
        Intent download = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://www.agent-portal.example/download/agent-1.1.apk", download.getDataString());

        click(set, R.id.rl_modify_password);
        // Changing the password opens the same ResetPasswordActivity that the profile screen uses.
        assertEquals(ResetPasswordActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }
}
