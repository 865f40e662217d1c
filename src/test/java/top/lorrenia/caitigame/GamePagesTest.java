/*
 * Opens the game's account pages (profile, withdraw, team and share) the same way the web game
 * does, by calling `toPage` on the page's JavaScript bridge. It then checks what each page shows
 * and what it sends to the server. `open` first stores the app info, then logs in, starts
 * MainActivity and takes the activity the bridge started. Small helpers read texts, wait for a
 * showing dialog of a given class and click recycler rows. The team test uses ZXing to read the
 * invite link back from the saved share image.
 */
package top.lorrenia.caitigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.SPUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.awt.image.BufferedImage;

import java.io.File;
import java.util.HashMap;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.activity.MeActivity;
import top.lorrenia.model_ui.activity.MeApplyLogActivity;
import top.lorrenia.model_ui.activity.MeTeamV2Activity;
import top.lorrenia.model_ui.activity.MeToApplyActivity;
import top.lorrenia.model_ui.activity.ShareInfoListActivity;
import top.lorrenia.model_ui.base.CocosCallBackHelper;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.base.UpGameApp;
import top.lorrenia.model_ui.dialog.DialogBindInv;
import top.lorrenia.model_ui.dialog.DialogBindPhone;
import top.lorrenia.model_ui.presenter.AppPresenter;
import top.lorrenia.privacy.WebCusActivity;

/** Jobs 18-21: the game's profile, withdraw, team and share pages, each reached through the bridge's toPage. */
public class GamePagesTest extends AppTestBase {

    /** The game's 1-second tick is static and outlives the activity: stop it before the next test. */
    @After
    public void stopTick() {
        CocosCallBackHelper.onStop();
    }

    /** App info as the app's start stores it, the user's login, the web game, then the page asked for through the bridge. */
    private static <T extends Activity> T open(String phone, String page, Class<T> cls) {
        // The app info must be stored before any page builds a share link, because the link ends
        // with TAPPCont.appId; the wait at the next step ensures this.
        new AppPresenter().appInfo(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                UpGameApp.initAppInfo(body);
            }
        });
        waitFor("app info", () -> !TAPPCont.appId.isEmpty());
        consentAndLogin(phone);
        // Uses the "android" JavaScript interface that GameShellTest reads from the game's
        // WebView.
        GameShellTest.bridge(start(MainActivity.class)).toPage(page);
        return startNext(cls);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static <T extends Dialog> T shown(Class<T> cls) {
        // Only dialogs still showing can match, so an earlier dismissed dialog of the same class
        // is never returned; the first match is returned.
        waitFor(cls.getSimpleName(), () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> cls.isInstance(d) && d.isShowing()));
        return cls.cast(ShadowDialog.getShownDialogs().stream().filter(d -> cls.isInstance(d) && d.isShowing()).findFirst().get());
    }

    private static void clickRow(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // only click rows that are visible right away.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void profileShowsUserOpensPrivacyBindsTeamAndLogsOut() {
        MeActivity me = open("13800000002", "me", MeActivity.class);
        // This user has no team yet, so tvTeamCode shows "-" and both balances are zero.
        waitFor("user info", () -> text(me, R.id.tvNameId).equals("鲜果店主"));
        assertEquals("所属团队:-", text(me, R.id.tvTeamCode));
        assertEquals("0", text(me, R.id.tvCanBalance));
        assertEquals("0.000元", text(me, R.id.totalBalance));

        // The user-agreement entry and the privacy entry both open WebCusActivity with the same
        // policy URL.
        for (int entry : new int[]{R.id.clYHXY, R.id.clYSZC}) {
            me.findViewById(entry).performClick();
            Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebCusActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("https://privacy.example/policy.html", web.getStringExtra("url"));
        }

        me.findViewById(R.id.tvTeamCode).performClick();
        DialogBindInv bind = shown(DialogBindInv.class);
        // An empty code is refused with a toast and the dialog stays open.
        bind.findViewById(R.id.tvBind).performClick();
        assertEquals("请输入团队邀请码", lastToast());
        assertTrue(bind.isShowing());
        ((EditText) bind.findViewById(R.id.edName)).setText("RUN001");
        // RUN001 is the invite code of user 100001 (see the share test). Binding it closes the
        // dialog, and the reloaded profile shows that team.
        bind.findViewById(R.id.tvBind).performClick();
        assertFalse(bind.isShowing());
        waitFor("team shown", () -> text(me, R.id.tvTeamCode).equals("所属团队:100001"));

        // Logout clears the stored token and the login state and finishes the page.
        me.findViewById(R.id.ivLogout).performClick();
        assertTrue(SPUtils.getInstance().getString("token").isEmpty() && !TAPPCont.isLogin());
        assertTrue(me.isFinishing());
    }

    @Test
    public void withdrawBindsAlipayRefusesNoAmountAndChecksTheBalance() {
        // The tip names the 1-yuan minimum and the limit of three withdrawals.
        MeToApplyActivity apply = open("13800000001", "toapply", MeToApplyActivity.class);
        assertTrue(text(apply, R.id.tvApplyTip).contains("低于1元") && text(apply, R.id.tvApplyTip).contains("可提现3次"));
        // The Alipay binding dialog opens on its own when this page opens for this user.
        DialogBindPhone alipay = shown(DialogBindPhone.class);
        // Typed text is dark on the dialog's white.
        assertTrue(Color.luminance(((EditText) alipay.findViewById(R.id.edName)).getCurrentTextColor()) < 0.5f);
        ((EditText) alipay.findViewById(R.id.edName)).setText("张三");
        ((EditText) alipay.findViewById(R.id.edNumber)).setText("zs@alipay.example");
        alipay.findViewById(R.id.tvBind).performClick();
        assertFalse(alipay.isShowing());
        // The bound user starts with 5.000, the same money GameShellTest reads for this account.
        assertEquals("¥5.000", text(apply, R.id.tvCanBalance));

        apply.findViewById(R.id.ivToApply).performClick();
        assertEquals("请选择提现金额", lastToast());

        // Row 1 is the 2-yuan choice. Submitting it lowers the balance from 5.000 to 3.000.
        clickRow(apply, R.id.recyclerViewSel, 1);
        assertEquals("2元", text(apply, R.id.tvCallBackMoney));
        apply.findViewById(R.id.ivToApply).performClick();
        waitFor("withdrawal", () -> text(apply, R.id.tvCanBalance).equals("¥3.000"));
        assertEquals("提现申请已提交", lastToast());

        // Row 2 sent through the Alipay button is refused for lack of balance, and the balance
        // stays at 3.000.
        clickRow(apply, R.id.recyclerViewSel, 2);
        apply.findViewById(R.id.ivToAliApply).performClick();
        waitFor("refusal", () -> "余额不足".equals(lastToast()));
        assertEquals("¥3.000", text(apply, R.id.tvCanBalance));

        apply.findViewById(R.id.clApplyLog).performClick();
        MeApplyLogActivity log = startNext(MeApplyLogActivity.class);
        RecyclerView rows = log.findViewById(R.id.recyclerViewItem);
        // The test waits for both the adapter count and a laid-out child, so `getChildAt(0)` is
        // not null. Only the accepted 2-yuan request appears, still pending.
        waitFor("apply log", () -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertTrue(text(rows.getChildAt(0), R.id.tvText).startsWith("2.00元"));
        assertEquals("待审核", text(rows.getChildAt(0), R.id.tvStatus));
        // Two reloads of the user's info since the binding: a blank signature would have asked again.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogBindPhone).count());
    }

    @Test
    public void teamListsTheMembersWhoBoundTheCode() throws Exception {
        // The member logs in first and binds SHOP01 straight through the API. Its userId is saved
        // now because `open` later logs in the owner and replaces TAPPCont.userId.
        consentAndLogin("13900000021");
        String member = TAPPCont.userId;
        boolean[] bound = {false};
        HashMap<String, Object> code = new HashMap<>();
        code.put("code", "SHOP01");
        new HttpUtil().reqPost("/api/upUser/bindInv").res(code, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                bound[0] = true;
            }
        });
        waitFor("member bound", () -> bound[0]);

        // The owner's team list shows the one bound member and an invited count of 1.
        MeTeamV2Activity team = open("13800000002", "team", MeTeamV2Activity.class);
        RecyclerView rows = team.findViewById(R.id.recyclerViewItem);
        waitFor("team", () -> rows.getChildCount() == 1 && text(team, R.id.tvNameId).equals("鲜果店主"));
        assertEquals("ID:" + member, text(rows.getChildAt(0), R.id.tvNameId));
        // The member's display name is a fixed prefix plus the last four digits of its phone,
        // 0021.
        assertEquals("用户0021", text(rows.getChildAt(0), R.id.tvPhone));
        assertEquals("0", text(team, R.id.tvMeCoin));
        assertEquals("已邀请人数：1", text(team, R.id.tvTeamInvNum));

        team.findViewById(R.id.tvShare).performClick();
        assertTrue(sharedQrImage(team));
        // The QR text is the stored shareUrl, then appId, then "&invCode=" and the owner's code
        // SHOP01.
        assertEquals(SPUtils.getInstance().getString("shareUrl") + TAPPCont.appId + "&invCode=SHOP01", qrText(team));
    }

    /** The text of the QR code in the image that the page saved. */
    private static String qrText(Activity page) throws Exception {
        // Reads the first cache file whose name starts with share_. The pixels go to ZXing as
        // packed ARGB ints, and the decode throws if no QR code is found.
        BufferedImage image = ImageIO.read(page.getCacheDir().listFiles((dir, name) -> name.startsWith("share_"))[0]);
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The system chooser was asked to send a QR image that the page saved. */
    private static boolean sharedQrImage(Activity page) {
        Intent[] chooser = {null};
        // The assignment inside the condition keeps the intent that ended the wait, because each
        // getNextStartedActivity call removes it from the queue.
        waitFor("share chooser", () -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The chooser wraps the real send intent, whose EXTRA_STREAM must point at the image.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        // There must be exactly one non-empty share_*.png in the cache.
        File[] images = page.getCacheDir().listFiles((dir, name) -> name.startsWith("share_") && name.endsWith(".png"));
        return Intent.ACTION_CHOOSER.equals(chooser[0].getAction()) && send.getParcelableExtra(Intent.EXTRA_STREAM) != null
                && images.length == 1 && images[0].length() > 0;
    }

    @Test
    public void shareShowsTheCodeCopiesItAndSharesTheQrImage() {
        ShareInfoListActivity share = open("13800000001", "share", ShareInfoListActivity.class);
        // This user's invite code is RUN001 and the tip shows the role text.
        waitFor("user info", () -> text(share, R.id.tvInvCode).equals("RUN001"));
        assertEquals("跑腿小哥", text(share, R.id.tvTip));

        // Copy puts the code as the first clip item.
        share.findViewById(R.id.ivCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RUN001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Both storage permissions are granted before sharing, so the share path does not stop at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.findViewById(R.id.ivShare).performClick();
        assertTrue(sharedQrImage(share));
    }
}
