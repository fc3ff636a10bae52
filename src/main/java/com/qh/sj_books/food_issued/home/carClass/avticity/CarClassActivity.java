/*
 * Shows a searchable list of work groups, sorted by pinyin with a side letter index, and returns
 * the chosen group's CarClassInfo to the calling activity. On start it reads the group list from
 * JSON cached in AppPreference and falls back to an HTTP GET when no cache parses; the refresh
 * menu always fetches and re-caches. Each loaded row is wrapped in a CarClassSortModel that
 * carries its sort letter and pinyin spellings and is kept in mAllContactsList.
 * mCurrentContactsList tracks what the adapter shows, so a tapped position maps to the right
 * record. The caller's "position" extra is sent back unchanged with the result.
 */
package com.qh.sj_books.food_issued.home.carClass.avticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.progresshud.KProgressHUD;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.contact.CharacterParser;
import com.qh.sj_books.common.tools.contact.PinYin;
import com.qh.sj_books.common.tools.contact.SideBar;
import com.qh.sj_books.common.tools.contact.SortToken;
import com.qh.sj_books.common.tools.okhttp.OkHttpUtils;
import com.qh.sj_books.common.tools.okhttp.callback.Callback;
import com.qh.sj_books.food_issued.home.carClass.adapter.CarClassSortAdapter;
import com.qh.sj_books.food_issued.home.carClass.model.CarClassInfo;
import com.qh.sj_books.food_issued.home.carClass.model.CarClassInfoWS;
import com.qh.sj_books.food_issued.home.carClass.model.CarClassSortModel;
import com.qh.sj_books.food_issued.home.carClass.tool.CarPinyinComparator;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class CarClassActivity extends AppCompatActivity {
    Context mContext;
    private Toolbar toolbar;

    ListView mListView;
    private SideBar sideBar;
    private TextView dialog;
    private CarClassSortAdapter adapter;
    private CharacterParser characterParser;
    private List<CarClassSortModel> mAllContactsList; // 班组列表
    /**
     * Either mAllContactsList itself or the latest search result; onBack indexes it with the
     * tapped row, so it must change whenever the adapter's list does.
     */
    private List<CarClassSortModel> mCurrentContactsList;  //当前显示列表
    /**
     * Raw rows from the last parsed JSON, in their received order; getModel reads it by index, so
     * it must be set before reSetCollection runs.
     */
    private List<CarClassInfo> mStationList = null;
    private CarPinyinComparator pinyinComparator;
    /**
     * Row index passed in by the caller, or -1 when the extra is absent; it is never used here
     * except to be sent back in the result.
     */
    private int mPosition = -1;

    /**
     * 搜索
     */
    EditText etSearch;
    ImageView ivClearText;

    protected KProgressHUD hud;

    /**
     * Capacity, in chars, of the buffer that reads the response body.
     */
    private static final int BUFFER_SIZE = 1024 * 1024;
    private final String PATH = "http://203.0.113.10:8080/pdaweb/gwc.do";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_contacts);
        mContext = this.getApplicationContext();

        mPosition = getIntent().getIntExtra("position", -1);
        init();
    }

    private void init() {
        findViewId();
        initView();
        initListener();
        // 0 means try the cached JSON before the network.
        loadCarInfo(0);
    }

    private void initListener() {
        ivClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s,
                                      int start,
                                      int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start,
                                          int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = etSearch.getText().toString();
                if ("".equals(content)) {
                    ivClearText.setVisibility(View.INVISIBLE);
                } else {
                    ivClearText.setVisibility(View.VISIBLE);
                }

                // Non-empty text always filters the full list afresh, so deleting characters
                // widens the match again; empty text restores the full list. The cast holds
                // because search builds an ArrayList.
                if (content.length() > 0) {
                    ArrayList<CarClassSortModel> fileterList = (ArrayList<CarClassSortModel>) search(content);
                    mCurrentContactsList = fileterList;
                    adapter.updateListView(fileterList);
                } else {
                    mCurrentContactsList = mAllContactsList;
                    adapter.updateListView(mCurrentContactsList);
                }
                // Scrolls back to the first row after every change.
                mListView.setSelection(0);
            }
        });

        // 右侧通讯录
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no row starts with that letter, so the list stays where it is.
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }

        });

        // ListView listview点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView,
                                    View view,
                                    int position,
                                    long id) {
                onBack(position);
            }
        });
    }

    private void findViewId() {
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        ivClearText = (ImageView) findViewById(R.id.ivClearText);
        etSearch = (EditText) findViewById(R.id.et_search);
        mListView = (ListView) findViewById(R.id.lv_contacts);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    private void initView() {
        sideBar.setTextView(dialog);

        //toolbar
        toolbar.setTitle("班组列表");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 closes the screen without setting a result.
                onBack(-1);
            }
        });
        setDefaultProgressHud();
        characterParser = CharacterParser.getInstance();
        mAllContactsList = new ArrayList<CarClassSortModel>();
        pinyinComparator = new CarPinyinComparator();
        Collections.sort(mAllContactsList, pinyinComparator);
        // The adapter starts over mAllContactsList while it is still empty; later loads refill
        // that same list and pass it to updateListView.
        adapter = new CarClassSortAdapter(this, mAllContactsList);
        mListView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rtn = true;
        switch (item.getItemId()) {
            case R.id.menu_refresh:
                // Refresh skips the cache and always goes to the network.
                loadCarInfo(1);
                break;
            default:
                rtn = super.onOptionsItemSelected(item);
                break;
        }
        return rtn;
    }

    /**
     * Builds one row from the name and mStationList[index]: the sort letter is getSortLetter's
     * uppercase initial or "#", and the token holds the pinyin initials and whole spelling used by
     * search. index must be valid in mStationList.
     */
    private CarClassSortModel getModel(int index, String name) {
        String letter = getSortLetter(name);
        CarClassSortModel sortModel = new CarClassSortModel();
        if (letter == null) {
            letter = "#";
        } else if (letter.equals("#")) {
            letter = "#";
        } else if (letter.equals("")) {
            letter = "#";
        }
        sortModel.setStation(name);
        sortModel.setSortLetters(letter);
        // The token is built from the name with each Chinese character preceded by its pinyin, so
        // it holds the initials and the whole spelling.
        SortToken token = parseSortKey(PinYin.getSortKey(name));
        sortModel.setSortToken(token);
        CarClassInfo model = mStationList.get(index);
        sortModel.setCarClassInfo(model);
        return sortModel;
    }

    /**
     * load 班组列表
     */
    private void loadCarInfo(int type) {
        // The HUD is shown here and dismissed on each exit: cache hit, network error or network
        // response.
        this.hud.show();
        // Type 0 uses the cached JSON only when it parses to a non-null object; otherwise, as for
        // any other type, the request below runs.
        if (type == 0) {
            String json = AppPreference.getInstance().getCarClass();
            CarClassInfoWS carClassInfoWS = (CarClassInfoWS) AppTools.jsonToObject(json, CarClassInfoWS.class);
            if (carClassInfoWS != null) {
                mStationList = carClassInfoWS.getRows();
                reSetCollection();
                // 根据a-z进行排序源数据
                Collections.sort(mAllContactsList, pinyinComparator);
                mCurrentContactsList = mAllContactsList;
                adapter.updateListView(mAllContactsList);
                this.hud.dismiss();
                return;
            }
        }
        // The query parameters are sent as given; the address is first passed through
        // getPdaWebUrl.
        OkHttpUtils.get().url(AppPreference.getInstance().getPdaWebUrl(PATH)).addParams("action", "get_sr_bz").addParams("bzlx", "gtdc").build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // Reads the whole body as text in chunks of up to BUFFER_SIZE characters. A read
                // failure is printed and rethrown, so no partial text is returned.
                String rexml = "";
                BufferedReader in = null;
                try {
                    InputStream inputStream = response.body().byteStream();
                    char[] buffer = new char[BUFFER_SIZE];
                    int readSize = 0;
                    in = new BufferedReader(new InputStreamReader(inputStream));
                    // The loop ends when read returns -1 at the end of the stream; each chunk is
                    // appended in order.
                    while (((readSize = in.read(buffer)) > 0)) {
                        String readString = String.valueOf(buffer, 0, readSize);
                        rexml += readString;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
                return rexml;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                hud.dismiss();
                showToast("获取失败,请重试.");
            }

            @Override
            public void onResponse(Object response, int id) {
                hud.dismiss();
                String json = (String) response;
                // Only a body that parses is cached, so a failed parse keeps the old cache and the
                // old list and shows no message.
                CarClassInfoWS carClassInfoWS = (CarClassInfoWS) AppTools.jsonToObject(json, CarClassInfoWS.class);
                if (carClassInfoWS != null) {
                    AppPreference.getInstance().setCarClass(json);
                    mStationList = carClassInfoWS.getRows();
                    reSetCollection();
                    // 根据a-z进行排序源数据
                    Collections.sort(mAllContactsList, pinyinComparator);
                    mCurrentContactsList = mAllContactsList;
                    adapter.updateListView(mAllContactsList);
                }
            }
        });
    }

    /**
     * Rebuilds the full list from mStationList in order, passing each row's index so getModel
     * links the model to its own CarClassInfo; a null mStationList leaves the list empty.
     */
    private void reSetCollection() {
        mAllContactsList.clear();
        if (mStationList != null) {
            int index = 0;
            for (CarClassInfo carClassInfo : mStationList) {
                String stationName = carClassInfo.getBZMC();
                CarClassSortModel model = getModel(index, stationName);
                mAllContactsList.add(model);
                index++;
            }
        }
    }

    protected void setDefaultProgressHud() {
        // Built once per screen; it cannot be cancelled by the user, so only the load paths close
        // it.
        hud = KProgressHUD.create(this);
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("下载中..")
                .setCancellable(false);
    }

    /**
     * Takes the first character of the name's pinyin and uppercases it; only A–Z is kept. Pinyin
     * starting with "b" gives "B", while a null name or pinyin starting with a digit or symbol
     * gives "#".
     */
    private String getSortLetter(String contactName) {
        String letter = "#";
        if (contactName != null) {
            String pinyin = PinYin.getPinYin(contactName);
            Log.i("main", "pinyin:" + pinyin);
            if (!pinyin.equals("") && pinyin.length() != 0) {
                String sortString = pinyin.substring(0, 1).toUpperCase(Locale.CHINESE);
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    letter = sortString.toUpperCase(Locale.CHINESE);
                }
            }
        }
        return letter;
    }

    /**
     * Returns null for a null or blank key, the uppercased first character when it is A–Z, and "#"
     * otherwise; for example " zhang" trims to "zhang" and gives "Z".
     */
    private String getSortLetterBySortKey(String sortKey) {

        String letter = null;
        if (sortKey != null && !"".equals(sortKey.trim())) {
            letter = "#";
            sortKey = sortKey.trim();
            sortKey = sortKey.substring(0, 1).toUpperCase(Locale.CHINESE);
            // 正则表达式，判断首字母是否是英文字母
            if (sortKey.matches("[A-Z]")) {
                letter = sortKey.toUpperCase(Locale.CHINESE);
            }
        }
        return letter;
    }

    /**
     * 根据输入框中的值来过滤数据
     */
    private List<CarClassSortModel> search(String str) {
        List<CarClassSortModel> filterList = new ArrayList<CarClassSortModel>();// 过滤后的list
        // Input starting with a digit, "/" or "+" is matched only against the name, after hyphens
        // and whitespace are removed; for example "12 3" is searched as "123".
        if (str.matches("^([0-9]|[/+]).*")) {
            str = str.replaceAll("\\-|\\s", "");
            for (CarClassSortModel direto : mAllContactsList) {
                if (direto.getStation() != null) {
                    if (direto.getStation().contains(str)) {
                        if (!filterList.contains(direto)) {
                            filterList.add(direto);
                        }
                    }
                }
            }
        } else {
            // Other input matches, ignoring case, against the name, the sort letter, the initials
            // or the whole spelling; for example "bj" finds a row whose initials are "BJ".
            for (CarClassSortModel dire : mAllContactsList) {
                if (dire.getStation() != null) {
                    if (dire.getStation().toLowerCase(Locale.CHINESE).contains(str.toLowerCase(Locale.CHINESE))
                            || dire.getSortLetters().toLowerCase(Locale.CHINESE).replace(" ", "").contains(str.toLowerCase(Locale.CHINESE))
                            || dire.getSortToken().simpleSpell.toLowerCase(Locale.CHINESE).contains(str.toLowerCase(Locale.CHINESE))
                            || dire.getSortToken().wholeSpell.toLowerCase(Locale.CHINESE).contains(str.toLowerCase(Locale.CHINESE))) {
                        if (!filterList.contains(dire)) {
                            filterList.add(dire);
                        }
                    }
                }
            }
        }
        return filterList;
    }

    String chReg = "[\\u4E00-\\u9FA5]+"; //[\u4E00-\u9FA5]表示Unicode编码中的汉字范围(大部分中文汉字都落在这个范围)

    /**
     * Removes spaces, then splits the key at every run of Chinese characters, so only the Latin
     * pieces remain; each piece adds its first letter to simpleSpell and all of its letters to
     * wholeSpell. For "BEI 北 JING 京" the pieces are "BEI" and "JING", giving "BJ" and "BEIJING". A
     * null or empty key returns the token as constructed.
     */
    public SortToken parseSortKey(String sortKey) {
        SortToken token = new SortToken();
        if (sortKey != null && sortKey.length() > 0) {
            String[] enStrs = sortKey.replace(" ", "").split(chReg);
            for (String s : enStrs) {
                if (s.length() > 0) {
                    token.simpleSpell += s.charAt(0);
                    token.wholeSpell += s;
                }
            }
        }
        return token;
    }

    /**
     * -1 closes with no result. Any other value is a row in mCurrentContactsList, whose
     * CarClassInfo is returned under result code 1 together with the caller's position.
     */
    private void onBack(int position) {
        if (position == -1) {
            finish();
            leftRight();
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("position", mPosition);
            bundle.putSerializable("CarClassInfo", mCurrentContactsList.get(position).getCarClassInfo());
            intent.putExtras(bundle);
            setResult(1, intent);
            finish();
            leftRight();
        }
    }

    private void leftRight() {
        // Closing slides the new screen in from the left and this one out to the right.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
