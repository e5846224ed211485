/*
 * Tests for the assets of member m7. Assets are added and listed, and select fields show or hide
 * the fields under them. The detail screen changes grade, research and valuation, and keeps
 * videos. Assets are deleted, given more pictures, a new address and surveys. Assets are seeded
 * either through the app's own upload call (postHouse) or by editing `office`'s lists directly,
 * then reached through openList and openDetail. Results are read from `office`'s assets,
 * picture_libs, videos, asset_evaluations and asset_surveys. The setup signs in, loads init data
 * and puts one picture on the device for album picks.
 */
package com.selvovik.co.module.ac.client.verfication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.adapter.AllAssetsAdapter;
import com.selvovik.co.bean.AllAssInputFieldBean;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.VideoLib;
import com.selvovik.co.bean.VideoListBean;
import com.selvovik.co.http.api.UpLoadFileAPI;
import com.selvovik.co.http.listener.commonlistener.OnUpLoadFileListener;
import com.selvovik.co.module.ac.client.assetsevaluate.AssetsEvaluateActivity;
import com.selvovik.co.module.ac.client.documentlib.VideoLibTest;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.video.TCVideoChooseListActivity;
import com.selvovik.co.video.VideoListActivity;
import com.selvovik.co.video.videopreview.TCVideoPreviewActivity;
import com.selvovik.co.widget.dialog.AssetGradeSelectDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AssetsTest extends AppTest {

    /**
     * Runs before each test; the picture on the device is what Pictures.pickFromAlbum picks.
     */
    @Before
    public void signInWithAPictureOnTheDevice() throws Exception {
        signIn();
        loadInit();
        Pictures.putOneOnTheDevice();
    }

    /** As the client detail screen opens it. */
    private AssetsFileList2Activity openList(int groups) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssetsFileList2Activity.class);
        intent.putExtra("memberId", "m7");
        AssetsFileList2Activity list = Robolectric.buildActivity(AssetsFileList2Activity.class, intent).setup().get();
        ExpandableListView lv = list.findViewById(R.id.expandable_lv);
        // Waits until the adapter has the expected number of groups. Every caller passes 2, with
        // group 0 holding houses and group 1 the asset type the land tests extend.
        await(() -> lv.getExpandableListAdapter().getGroupCount() == groups);
        return list;
    }

    /** A house of member m7 as another officer's add screen posts it: the front picture, grade A. */
    private void postHouse(String name) {
        List<AllAssInputFieldBean> fields = new ArrayList<>();
        // Each pair is a field name and the text it uploads; the serial is "T-" plus the name, so
        // "Shop house" gives "T-Shop house".
        for (String[] f : new String[][]{{"asset_name", name}, {"asset_sn", "T-" + name}}) {
            AllAssInputFieldBean field = new AllAssInputFieldBean();
            field.setField_name(f[0]);
            field.setUploadStr(f[1]);
            fields.add(field);
        }
        AllAssUploadImageBean front = new AllAssUploadImageBean();
        front.setField_name("house_front");
        front.setImageUrlPathValue(office.url() + "/files/front.jpg");
        // A one-element array lets the anonymous listener set the flag that the wait below polls.
        boolean[] done = {false};
        new UpLoadFileAPI().upLoadAssets(0, 0, "", "m7", "4", "", "0", null, null, "", "", "", fields,
                Arrays.asList(front), new ArrayList<>(), "1", new OnUpLoadFileListener() {
                    @Override
                    public void onLoadSuccess() {
                        done[0] = true;
                    }

                    @Override
                    public void onLoadFailed(int code, String error) {
                        // A failed post fails the test from inside the callback.
                        throw new AssertionError(error);
                    }

                    @Override
                    public void onLoadProgress(long current, long length) {
                    }
                });
        await(() -> done[0]);
    }

    private AssetsFileDetailsActivity openDetail() {
        AssetsFileList2Activity list = openList(2);
        ExpandableListView lv = list.findViewById(R.id.expandable_lv);
        AllAssetsAdapter adapter = (AllAssetsAdapter) lv.getExpandableListAdapter();
        // Clicks the first child of group 0, the asset posted first.
        lv.performItemClick(adapter.getChildView(0, 0, true, null, lv), 1, 0);
        AssetsFileDetailsActivity detail = nextScreen(AssetsFileDetailsActivity.class);
        TextView name = detail.findViewById(R.id.tv_assets_file_detail_name);
        // The detail is returned only once its name is filled, so callers see the loaded asset.
        await(() -> name.getText().length() > 0);
        return detail;
    }

    private static void chooseGrade(int row) {
        // The grade dialog is the latest dialog; row 0 is grade A and row 1 grade B, as the tests
        // below show.
        AssetGradeSelectDialog grades = (AssetGradeSelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView rv = grades.findViewById(R.id.rv_w_grade);
        layOut(rv);
        // The grade list is laid out first so getChildAt returns the rows.
        click(rv.getChildAt(row).findViewById(R.id.tv_asset_grade_name));
        confirm();
    }

    /** Confirms the prompt on top. */
    private static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
    }

    /** A tap after the last one's answers; the wait also lets ButterKnife's guard against double taps open again. */
    private static void tap(View view) {
        await(() -> true);
        click(view);
    }

    @Test
    public void anOfficerAddsAHouseAndFindsItInTheMembersAssets() {
        AssetsFileList2Activity list = openList(2);
        ExpandableListView lv = list.findViewById(R.id.expandable_lv);
        AllAssetsAdapter adapter = (AllAssetsAdapter) lv.getExpandableListAdapter();
        // The add link sits on group 0's header view.
        click(adapter.getGroupView(0, true, null, lv).findViewById(R.id.tv_all_assets_group_add));

        AssetsAddActivity add = nextScreen(AssetsAddActivity.class);
        View submit = add.findViewById(R.id.btn_land_submit);
        // The fields are filled only once the screen enables its submit button.
        await(submit::isEnabled);
        RecyclerView fields = add.findViewById(R.id.rv_commonData);
        RecyclerView images = add.findViewById(R.id.rv_imageDate);
        // Both lists are laid out so getChildAt(0) and getChildAt(1) return real rows.
        layOut(fields);
        layOut(images);
        ((EditText) fields.getChildAt(0).findViewById(R.id.et_add_asset_value)).setText("Family house");
        ((EditText) fields.getChildAt(1).findViewById(R.id.et_add_asset_value)).setText("HT-2211");
        Pictures.pickFromAlbum(images.getChildAt(0).findViewById(R.id.iv_add_asset_image));
        // Waits until image slot 0 in the screen's uploadImageList is uploaded before going on.
        Pictures.awaitUploaded(add, images, "uploadImageList", 0);
        tap(add.findViewById(R.id.tv_asset_grade));
        chooseGrade(0);
        assertEquals("A", text(add.getWindow().getDecorView(), R.id.tv_asset_grade));

        tap(submit);
        await(add::isFinishing);
        JsonObject stored = office.list("assets").get(0).getAsJsonObject();
        assertEquals("Family house", stored.get("asset_name").getAsString());
        // Grade A is stored as "1", and grade B as "2" further down.
        assertEquals("1", stored.get("grade").getAsString());
        // The front picture adds one entry to the picture library.
        assertEquals(1, office.list("picture_libs").size());

        AssetsFileList2Activity again = openList(2);
        ExpandableListView lv2 = again.findViewById(R.id.expandable_lv);
        AllAssetsAdapter adapter2 = (AllAssetsAdapter) lv2.getExpandableListAdapter();
        assertEquals(1, adapter2.getChildrenCount(0));
        // On a fresh list screen the new house is the only child of group 0.
        assertEquals("Family house", text(adapter2.getChildView(0, 0, true, null, lv2), R.id.tv_all_assets_child_name));
    }

    @Test
    public void aLandsCertTypeChosenAgainIsTheOneSent() throws Exception {
        // the land's cert type; the ownership field shows only for a vehicle's card
        JsonArray land = office.find("asset_types", "asset_type", "5").getAsJsonArray("input_field_list");
        // Both select fields are added to asset type "5", the type of group 1, before the list
        // opens.
        land.add(selectField("asset_cert_type", "land_title", "vehicle_id_card"));
        land.add(selectField("asset_id_card_ownership", "own", "family"));
        AssetsFileList2Activity list = openList(2);
        ExpandableListView lv = list.findViewById(R.id.expandable_lv);
        click(((AllAssetsAdapter) lv.getExpandableListAdapter()).getGroupView(1, true, null, lv)
                .findViewById(R.id.tv_all_assets_group_add));
        AssetsAddActivity add = nextScreen(AssetsAddActivity.class);
        View submit = add.findViewById(R.id.btn_land_submit);
        await(submit::isEnabled);
        RecyclerView fields = add.findViewById(R.id.rv_commonData);
        layOut(fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.et_add_asset_value)).setText("Rice field");

        // Row 2 is the cert type. Option 1 (vehicle_id_card) adds the ownership field, so rows go
        // from 3 to 4, and option 0 (land_title) takes it away again.
        choose(fields.getChildAt(2).findViewById(R.id.down_select_type), 1);
        layOut(fields);
        assertEquals(4, fields.getAdapter().getItemCount());
        choose(fields.getChildAt(2).findViewById(R.id.down_select_type), 0);
        layOut(fields);
        assertEquals(3, fields.getAdapter().getItemCount());

        tap(submit);
        await(add::isFinishing);
        // Only the last cert type chosen is sent.
        assertEquals("land_title", office.list("assets").get(0).getAsJsonObject().get("asset_cert_type").getAsString());
    }

    /** The land's use ticked in its multi-select stays shown when the ownership field shows above it. */
    @Test
    public void aMultiSelectKeepsItsPicksWhenTheFieldsAboveChange() throws Exception {
        JsonArray land = office.find("asset_types", "asset_type", "5").getAsJsonArray("input_field_list");
        land.add(selectField("asset_cert_type", "land_title", "vehicle_id_card"));
        land.add(selectField("asset_id_card_ownership", "own", "family"));
        JsonObject use = selectField("land_use", "farm", "shop");
        use.addProperty("field_type", "multiple_select");
        land.add(use);
        AssetsFileList2Activity list = openList(2);
        ExpandableListView lv = list.findViewById(R.id.expandable_lv);
        click(((AllAssetsAdapter) lv.getExpandableListAdapter()).getGroupView(1, true, null, lv)
                .findViewById(R.id.tv_all_assets_group_add));
        AssetsAddActivity add = nextScreen(AssetsAddActivity.class);
        await(add.findViewById(R.id.btn_land_submit)::isEnabled);
        RecyclerView fields = add.findViewById(R.id.rv_commonData);
        layOut(fields);
        // With the ownership field hidden, the land use multi-select is row 3.
        View uses = fields.getChildAt(3).findViewById(R.id.down_multiselect_type);
        // A down then up touch, with one timestamp, is sent straight to the view to open its pick
        // dialog.
        long t = SystemClock.uptimeMillis();
        uses.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        uses.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        android.app.Dialog picks = ShadowDialog.getLatestDialog();
        // Row 1 of the picks is "shop".
        click(row((RecyclerView) picks.findViewById(R.id.rv_item), 1));
        click(picks.findViewById(R.id.tv_multi_select_confirm));
        assertEquals("shop", text(fields.getChildAt(3), R.id.down_multiselect_type));

        choose(fields.getChildAt(2).findViewById(R.id.down_select_type), 1);
        layOut(fields);
        // Once ownership shows at row 3, the multi-select moves to row 4 and still shows "shop".
        assertEquals("shop", text(fields.getChildAt(4), R.id.down_multiselect_type));
    }

    /**
     * Builds a select field that is neither required nor searchable, with its label equal to its
     * name. Each option's text and value are the same string, in the given order, so index 0 is
     * the first value.
     */
    private static JsonObject selectField(String name, String... values) {
        JsonObject field = new JsonObject();
        field.addProperty("field_name", name);
        field.addProperty("field_label", name);
        field.addProperty("field_type", "select");
        field.addProperty("is_required", 0);
        field.addProperty("is_search", 0);
        JsonArray options = new JsonArray();
        for (String value : values) {
            JsonObject option = new JsonObject();
            option.addProperty("text", value);
            option.addProperty("value", value);
            options.add(option);
        }
        field.add("select_list", options);
        return field;
    }

    @Test
    public void theDetailShowsTheHouseAndChangesItsGradeResearchAndEvaluation() {
        postHouse("Shop house");
        AssetsFileDetailsActivity detail = openDetail();
        View screen = detail.getWindow().getDecorView();
        assertEquals("T-Shop house", text(screen, R.id.tv_assets_file_detail_sn));
        // The grade shown is A, as postHouse posts it.
        assertEquals("A", text(screen, R.id.tv_assets_file_detail_grade));
        RecyclerView images = detail.findViewById(R.id.rv_assets_file_detail_image);
        await(() -> images.getAdapter().getItemCount() == 1);

        // grade B, and its description is missing: a hint instead of the grade detail
        tap(detail.findViewById(R.id.tv_assets_file_detail_grade));
        chooseGrade(1);
        // Picking row 1 stores grade "2", B.
        await(() -> "2".equals(office.list("assets").get(0).getAsJsonObject().get("grade").getAsString()));

        // research: the area follows length and width, the evaluation area and price
        tap(detail.findViewById(R.id.tv_assets_file_detail_research));
        AssetsFileDetailsResearchActivity research = nextScreen(AssetsFileDetailsResearchActivity.class);
        RecyclerView rows = research.findViewById(R.id.rv_assets_file_detail_research_content);
        // The research rows are laid out so getChildAt reaches them: row 0 length, row 1 width,
        // row 2 area and row 3 price.
        layOut(rows);
        ((EditText) rows.getChildAt(3).findViewById(R.id.edit_assets_research_edit_value)).setText("300");
        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_assets_research_edit_value)).setText("10");
        ((EditText) rows.getChildAt(1).findViewById(R.id.edit_assets_research_edit_value)).setText("5");
        await(() -> true);
        // Laid out again so row 2 shows the area worked out from the typed values: 10 × 5 = 50.0.
        layOut(rows);
        assertEquals("50.0", text(rows.getChildAt(2), R.id.edit_assets_research_edit_value));
        tap(research.findViewById(R.id.btn_assets_file_detail_research_content_sub));
        await(research::isFinishing);
        // research_text is a JSON string inside the asset record and is parsed again; its
        // evaluation is area × price, 50.0 × 300 = 15000.0.
        JsonObject researchText = com.google.gson.JsonParser.parseString(
                office.list("assets").get(0).getAsJsonObject().get("research_text").getAsString()).getAsJsonObject();
        assertEquals("50.0", researchText.get("square").getAsString());
        assertEquals("15000.0", researchText.get("evaluation").getAsString());

        // evaluation: posted, kept in the history, shown on the detail
        tap(detail.findViewById(R.id.tv_assets_file_detail_valuation));
        AssetsEvaluateActivity evaluate = nextScreen(AssetsEvaluateActivity.class);
        ((EditText) evaluate.findViewById(R.id.edit_assets_evaluate_valuation)).setText("25000");
        ((EditText) evaluate.findViewById(R.id.edit_assets_evaluate_remark)).setText("Market check");
        tap(evaluate.findViewById(R.id.btn_assets_evaluate_submit));
        await(evaluate::isFinishing);
        assertEquals("Sokha Chan", office.list("asset_evaluations").get(0).getAsJsonObject().get("officer_name").getAsString());
        // A new detail built from the same intent loads again from `office`. It shows the
        // valuation with a thousands separator ("25,000...") and keeps grade B.
        AssetsFileDetailsActivity again = Robolectric.buildActivity(AssetsFileDetailsActivity.class, detail.getIntent()).setup().get();
        await(() -> text(again.getWindow().getDecorView(), R.id.tv_assets_file_detail_valuation).startsWith("25,000"));
        assertEquals("B", text(again.getWindow().getDecorView(), R.id.tv_assets_file_detail_grade));
        tap(again.findViewById(R.id.tv_assets_file_detail_valuation));
        AssetsEvaluateActivity history = nextScreen(AssetsEvaluateActivity.class);
        RecyclerView rvHistory = history.findViewById(R.id.lv_assets_evaluate);
        // The valuation entry now opens a history with the one evaluation.
        await(() -> rvHistory.getAdapter().getItemCount() == 1);
    }

    /** Grade detail: a grade's description opens on its own screen; a grade without one gives a hint. */
    @Test
    public void aGradesDetailShowsItsDescription() {
        AssetsFileList2Activity list = openList(2);
        ExpandableListView lv = list.findViewById(R.id.expandable_lv);
        click(((AllAssetsAdapter) lv.getExpandableListAdapter()).getGroupView(0, true, null, lv)
                .findViewById(R.id.tv_all_assets_group_add));
        AssetsAddActivity add = nextScreen(AssetsAddActivity.class);
        await(add.findViewById(R.id.btn_land_submit)::isEnabled);
        tap(add.findViewById(R.id.tv_asset_grade));
        RecyclerView grades = ShadowDialog.getLatestDialog().findViewById(R.id.rv_w_grade);
        layOut(grades);

        // Grade A, in row 0, has a description and opens its own screen.
        click(grades.getChildAt(0).findViewById(R.id.tv_asset_grade_detail));
        AssetGradeDetailActivity detail = nextScreen(AssetGradeDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals("A", text(screen, R.id.tv_asset_grade_detail_name));
        assertEquals("Good condition, clear title", text(screen, R.id.tv_asset_grade_detail_description));
        // The top bar's left button finishes the grade detail.
        click(detail, R.id.btn_topbar_left);
        assertTrue(detail.isFinishing());

        // Grade B, in row 1, has none, so only a toast appears and no screen starts.
        click(grades.getChildAt(1).findViewById(R.id.tv_asset_grade_detail));
        assertEquals(add.getString(R.string.there_is_no_more_description_about_this), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    /** Taps the entry of the detail's top-right menu that has the text. */
    private static void menu(AssetsFileDetailsActivity detail, int text) {
        tap(detail.findViewById(R.id.btn_topbar_right));
        // The menu is the latest popup window; its content view holds one TextView per entry.
        ViewGroup entries = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (detail.getString(text).equals(((TextView) entries.getChildAt(i)).getText().toString())) {
                click(entries.getChildAt(i));
                return;
            }
        }
        // Fails the test when no entry has the text.
        throw new AssertionError("no menu entry " + detail.getString(text));
    }

    /** A video kept with the asset, as an earlier visit stored it. */
    private JsonObject storedVideo(String assetUid) {
        // The record is tied to the asset by video_type "asset" and relative_id; it is returned so
        // tests can check it left the list.
        JsonObject video = new JsonObject();
        video.addProperty("uid", "v9");
        video.addProperty("video_type", "asset");
        video.addProperty("relative_id", assetUid);
        video.addProperty("video_id", "old");
        video.addProperty("video_url", "http://video.example/files/old.mp4");
        video.addProperty("video_image", "");
        video.addProperty("video_source", 0);
        office.list("videos").add(video);
        return video;
    }

    /** On an asset: its videos listed, one chosen on the device uploaded and kept, played and deleted. */
    @Test
    public void anOfficerKeepsVideosOfAnAsset() throws Exception {
        // A video is put on the device first for the chooser to offer.
        VideoLibTest.putAVideoOnTheDevice();
        postHouse("Filmed house");
        String uid = office.list("assets").get(0).getAsJsonObject().get("uid").getAsString();
        JsonObject old = storedVideo(uid);
        AssetsFileDetailsActivity detail = openDetail();
        menu(detail, R.string.video);
        VideoListActivity videos = nextScreen(VideoListActivity.class);
        RecyclerView rv = videos.findViewById(R.id.rv_video_list);
        // One stored video gives two rows: the video and, at row 1, the entry that opens the
        // device chooser.
        await(() -> rv.getAdapter().getItemCount() == 2);

        layOut(rv);
        click(rv.getChildAt(1).findViewById(R.id.rl_rv_video_item));
        VideoLibTest.chooseAndUpload(nextScreen(TCVideoChooseListActivity.class));
        // The uploaded video is stored second, tied to the same asset.
        await(() -> office.list("videos").size() == 2);
        JsonObject added = office.list("videos").get(1).getAsJsonObject();
        assertEquals(uid, added.get("relative_id").getAsString());
        assertTrue(added.get("video_url").getAsString().startsWith("http://video.example/files/"));
        await(() -> rv.getAdapter().getItemCount() == 3);
        await(() -> !"-1".equals(((VideoListBean) Pictures.list(videos, "mVideoListData").get(1)).getUid()));

        layOut(rv);
        // Row 0 is the stored video, and its play button starts the preview with its URL.
        click(rv.getChildAt(0).findViewById(R.id.iv_rv_video_play_item));
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(TCVideoPreviewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://video.example/files/old.mp4", play.getStringExtra("path"));

        // Deleting needs the confirm prompt; it removes the record from `office` and its row.
        click(rv.getChildAt(0).findViewById(R.id.iv_rv_video_cancal_item));
        confirm();
        await(() -> rv.getAdapter().getItemCount() == 2);
        assertFalse(office.list("videos").contains(old));

        // the video just uploaded goes from the back office too
        layOut(rv);
        // After the first delete, row 0 is the video just uploaded.
        click(rv.getChildAt(0).findViewById(R.id.iv_rv_video_cancal_item));
        confirm();
        await(() -> office.list("videos").size() == 0);
        await(() -> rv.getAdapter().getItemCount() == 1);
    }

    /** Videos the library hands over join the list once kept; one without an address is refused; a locked asset offers no videos. */
    @Test
    public void libraryVideosJoinWhenKeptAndALockedAssetHasNone() {
        postHouse("Library house");
        String uid = office.list("assets").get(0).getAsJsonObject().get("uid").getAsString();
        storedVideo(uid);
        AssetsFileDetailsActivity detail = openDetail();
        menu(detail, R.string.video);
        VideoListActivity videos = nextScreen(VideoListActivity.class);
        RecyclerView rv = videos.findViewById(R.id.rv_video_list);
        await(() -> rv.getAdapter().getItemCount() == 2);

        // A library video with only an id, posted on the EventBus as a list, is refused with a
        // toast and the list keeps its two rows.
        VideoLib noAddress = new VideoLib();
        noAddress.setVideo_id("lib1");
        EventBus.getDefault().post(new ArrayList<>(Arrays.asList(noAddress)));
        await(() -> "A video has no address".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rv.getAdapter().getItemCount());
        // The same object with a URL, posted again, is kept as the second video.
        noAddress.setVideo_url("http://video.example/files/lib1.mp4");
        EventBus.getDefault().post(new ArrayList<>(Arrays.asList(noAddress)));
        await(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("http://video.example/files/lib1.mp4", office.list("videos").get(1).getAsJsonObject().get("video_url").getAsString());

        // After is_locked is set to 1, a newly opened detail has no video entry in its menu.
        office.list("assets").get(0).getAsJsonObject().addProperty("is_locked", 1);
        AssetsFileDetailsActivity locked = openDetail();
        tap(locked.findViewById(R.id.btn_topbar_right));
        ViewGroup entries = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < entries.getChildCount(); i++) {
            assertFalse(locked.getString(R.string.video).equals(((TextView) entries.getChildAt(i)).getText().toString()));
        }
    }

    @Test
    public void checksOnTheScreensPostNothing() {
        // an asset with nothing filled in
        AssetsFileList2Activity list = openList(2);
        ExpandableListView lv = list.findViewById(R.id.expandable_lv);
        click(((AllAssetsAdapter) lv.getExpandableListAdapter()).getGroupView(0, true, null, lv)
                .findViewById(R.id.tv_all_assets_group_add));
        AssetsAddActivity add = nextScreen(AssetsAddActivity.class);
        View submit = add.findViewById(R.id.btn_land_submit);
        await(submit::isEnabled);
        // Submitting with nothing filled shows plese_add_info and posts nothing.
        tap(submit);
        assertEquals(add.getString(R.string.plese_add_info), ShadowToast.getTextOfLatestToast());
        assertEquals(0, office.list("assets").size());

        // an evaluation without a valuation
        postHouse("Kiosk");
        // The evaluation screen is opened directly, with the price editable, for the asset just
        // posted.
        AssetsEvaluateActivity evaluate = Robolectric.buildActivity(AssetsEvaluateActivity.class, new Intent(app, AssetsEvaluateActivity.class)
                .putExtra("assetsId", office.list("assets").get(0).getAsJsonObject().get("uid").getAsString())
                .putExtra("isCanEditEvaluationPrice", 1)).setup().get();
        ((EditText) evaluate.findViewById(R.id.edit_assets_evaluate_valuation)).setText("");
        tap(evaluate.findViewById(R.id.btn_assets_evaluate_submit));
        // An empty valuation is refused, the screen stays open and nothing is stored.
        assertEquals(evaluate.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        assertFalse(evaluate.isFinishing());
        assertEquals(0, office.list("asset_evaluations").size());
    }

    @Test
    public void aDeletedAssetLeavesTheListAndACheckedOneIsRefused() {
        postHouse("Old barn");
        postHouse("Checked house");
        // asset_state 100 marks the second asset, "Checked house", as the one whose delete is
        // refused.
        office.list("assets").get(1).getAsJsonObject().addProperty("asset_state", 100);
        AssetsFileList2Activity list = openList(2);
        ExpandableListView lv = list.findViewById(R.id.expandable_lv);
        AllAssetsAdapter adapter = (AllAssetsAdapter) lv.getExpandableListAdapter();
        assertEquals(2, adapter.getChildrenCount(0));

        // Child 1 is the checked asset; the back office refuses it and both records stay.
        click(adapter.getChildView(0, 1, true, null, lv).findViewById(R.id.tv_all_assets_child_delete));
        confirm();
        await(() -> ShadowToast.showedToast("This asset is checked and can't be deleted"));
        assertEquals(2, office.list("assets").size());

        // Child 0 is deleted, leaving the checked asset as the only record.
        click(adapter.getChildView(0, 0, true, null, lv).findViewById(R.id.tv_all_assets_child_delete));
        confirm();
        await(() -> adapter.getChildrenCount(0) == 1);
        assertEquals("Checked house", office.list("assets").get(0).getAsJsonObject().get("asset_name").getAsString());
        assertTrue(ShadowToast.showedToast(list.getString(R.string.success)));
    }

    @Test
    public void anOfficerAddsPicturesAnAddressAndASurveyToAnAsset() {
        postHouse("Corner house");
        AssetsFileDetailsActivity detail = openDetail();
        String uid = office.list("assets").get(0).getAsJsonObject().get("uid").getAsString();

        // more pictures go to the certificate's group of the picture library
        tap(detail.findViewById(R.id.btn_assets_file_detail_add_image));
        AssetsOtherImageAddActivity more = nextScreen(AssetsOtherImageAddActivity.class);
        RecyclerView grid = more.findViewById(R.id.rv_assets_other_image_add);
        layOut(grid);
        Pictures.pickFromAlbum(grid.getChildAt(0).findViewById(R.id.iv_item_photo_show_photo_url));
        Pictures.awaitUploaded(more, grid, "photosShowList", 0);
        tap(more.findViewById(R.id.btn_assets_other_image_add_sub));
        await(more::isFinishing);
        // The picture library now holds two entries: the front picture from postHouse and the one
        // added here.
        assertEquals(2, office.list("picture_libs").size());

        // a new address: the village picked, then street and house number
        tap(detail.findViewById(R.id.tv_assets_file_detail_address));
        SelectAddressForAssetsDetailActivity address = nextScreen(SelectAddressForAssetsDetailActivity.class);
        // Submitting before any address is picked is refused.
        tap(address.findViewById(R.id.btn_select_address_for_assets_submit));
        assertEquals(address.getString(R.string.please_complete_address), ShadowToast.getTextOfLatestToast());
        // The street screen gets the four level ids and names directly, from province down to
        // village.
        AssetsAddressDetailsActivity street = Robolectric.buildActivity(AssetsAddressDetailsActivity.class,
                new Intent(app, AssetsAddressDetailsActivity.class)
                        .putExtra("addSelectResultId", new ArrayList<>(Arrays.asList("12", "1201", "120101", "12010101")))
                        .putExtra("addSelectResultName", new ArrayList<>(Arrays.asList("Phnom Penh", "Chamkar Mon", "Tonle Bassac", "Village 1"))))
                .setup().get();
        ((EditText) street.findViewById(R.id.edit_address_detail_street)).setText("63");
        ((EditText) street.findViewById(R.id.edit_address_detail_no)).setText("12B");
        tap(street.findViewById(R.id.btn_residence_address_details_submit));
        // The address text puts house number and street first, then the levels from village up.
        // Without a group it reads "No. 12B,Street 63,Village 1, Tonle Bassac, Chamkar Mon, Phnom
        // Penh".
        assertEquals("No. 12B,Street 63,Village 1, Tonle Bassac, Chamkar Mon, Phnom Penh",
                text(address.getWindow().getDecorView(), R.id.tv_select_address_for_assets_address));
        tap(address.findViewById(R.id.btn_select_address_for_assets_submit));
        await(address::isFinishing);
        JsonObject stored = office.list("assets").get(0).getAsJsonObject();
        // id4 is the village's id, the fourth level.
        assertEquals("12010101", stored.get("id4").getAsString());
        assertEquals("12B", stored.get("house_no").getAsString());

        // a neighbour's word on the asset, listed on the asset's surveys
        AssetSurveyAddActivity survey = Robolectric.buildActivity(AssetSurveyAddActivity.class,
                new Intent(app, AssetSurveyAddActivity.class).putExtra("asset_id", uid)).setup().get();
        tap(survey.findViewById(R.id.btn_survey_submit));
        // An empty survey is refused with check_your_input.
        assertEquals(survey.getString(R.string.check_your_input), ShadowToast.getTextOfLatestToast());
        ((EditText) survey.findViewById(R.id.edit_survey_name)).setText("Mr. Dara");
        ((EditText) survey.findViewById(R.id.edit_comment)).setText("Owner for ten years");
        tap(survey.findViewById(R.id.btn_survey_submit));
        await(survey::isFinishing);
        AssetSurveyListActivity surveys = Robolectric.buildActivity(AssetSurveyListActivity.class,
                new Intent(app, AssetSurveyListActivity.class).putExtra("asset_id", uid)).setup().get();
        RecyclerView rvSurveys = surveys.findViewById(R.id.rv_survey_item);
        // The survey list shows the one survey saved for this asset.
        await(() -> rvSurveys.getAdapter().getItemCount() == 1);
        assertEquals("Owner for ten years", office.list("asset_surveys").get(0).getAsJsonObject().get("comment").getAsString());
    }

    /** Init data without survey types: a kept survey still opens for editing. */
    @Test
    public void aSurveyOpensForEditingWithoutSurveyTypes() {
        // social_respondent_type is removed from the stored init data before any survey screen
        // opens.
        JsonObject system = JsonParser.parseString(PreferenceUtil.getInstance().getInitSystemData()).getAsJsonObject();
        system.remove("social_respondent_type");
        PreferenceUtil.getInstance().saveInitSystemData(system.toString());
        // A kept survey of asset a1 whose type is given only as text.
        JsonObject kept = new JsonObject();
        kept.addProperty("uid", "s1");
        kept.addProperty("asset_id", "a1");
        kept.addProperty("name", "Mr. Dara");
        kept.addProperty("type", "neighbour");
        office.list("asset_surveys").add(kept);

        AssetSurveyListActivity surveys = Robolectric.buildActivity(AssetSurveyListActivity.class,
                new Intent(app, AssetSurveyListActivity.class).putExtra("asset_id", "a1")).setup().get();
        RecyclerView rv = surveys.findViewById(R.id.rv_survey_item);
        await(() -> count(rv) == 1);
        click(row(rv, 0));
        // Tapping the row opens the add screen with the kept name filled in.
        assertEquals("Mr. Dara", text(nextScreen(AssetSurveyAddActivity.class), R.id.edit_survey_name));
    }
}
