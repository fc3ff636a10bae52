/*
 * Shows a searchable, letter-indexed list of teams and returns the chosen team's CarClassInfo to
 * the activity that started it. On start the list is read from JSON cached in AppPreference and is
 * fetched over HTTP only when that cache is missing or cannot be parsed; the refresh menu item
 * always fetches. Each CarClassInfo row is wrapped in a CarClassSortModel holding its name, first
 * letter and pinyin token, and the models are then sorted with CarPinyinComparator.
 * mAllContactsList holds every model, while mCurrentContactsList holds what the adapter shows now.
 * Item clicks look up their position in mCurrentContactsList, and the search box replaces that
 * list with a filtered one.
 */
package com.qh.sj_books.food_issued_or.home.carClass.avticity;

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
import com.qh.sj_books.food_issued_or.home.carClass.adapter.CarClassSortAdapter;
import com.qh.sj_books.food_issued_or.home.carClass.model.CarClassInfo;
import com.qh.sj_books.food_issued_or.home.carClass.model.CarClassInfoWS;
import com.qh.sj_books.food_issued_or.home.carClass.model.CarClassSortModel;
import com.qh.sj_books.food_issued_or.home.carClass.tool.CarPinyinComparator;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/*
* 班组选择
* */
public class CarClassActivity extends AppCompatActivity {
    EditText etSearch;
    ImageView ivClearText;
    ListView mListView;
    private Toolbar toolbar;
    private SideBar sideBar;
    private TextView dialog;
    private CarClassSortAdapter adapter;


    /**
     * Raw rows from the last parsed response. Each model keeps a reference to the row at the same
     * index.
     */
    private List<CarClassInfo> mStationList = null;
    /**
     * Read from the launching intent and sent back unchanged in the result, so the caller knows
     * which of its entries asked for a team.
     */
    private int mPosition = -1; //position值
    private final String PATH = "http://203.0.113.10:8080/pdaweb/gwc.do";

    Context mContext;
    //汉字转换成拼音的类
    private com.qh.sj_books.common.tools.contact.CharacterParser characterParser;
    private List<CarClassSortModel> mAllContactsList;
    /**
     * Always the list the adapter is showing: the full list, or the latest search result. onBack
     * indexes it by the clicked position.
     */
    private List<CarClassSortModel> mCurrentContactsList;
    /**
     * Matches one or more characters in the CJK range U+4E00–U+9FA5. parseSortKey splits on it to
     * drop the Chinese characters and keep the Latin spelling.
     */
    String chReg = "[\\u4E00-\\u9FA5]+";

    //根据拼音来排列ListView里面的数据类
    private CarPinyinComparator pinyinComparator;
    //弹框对话框
    protected KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_contacts);
        mContext = getApplicationContext();
        mPosition = getIntent().getIntExtra("position", -1);
        init();
    }

    /**
     * The order matters. Views must be found before they are configured. initView must create hud,
     * the comparator, the list and the adapter before loadCarInfo uses them.
     */
    private void init() {
        //初始化控件
        findViewId();
        //初始化界面
        initView();
        //监听系统事件
        initListener();
        //加载数据，优先读取缓存
        loadCarInfo(0);
    }

    /*监听内容*/
    private void initListener() {

        ivClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });

        /**
         * 监听搜索内容
         */
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @SuppressWarnings("unchecked")
            @Override
            public void afterTextChanged(Editable e) {
                String content = etSearch.getText().toString();//获取搜索框内容
                if ("".equals(content)) {
                    ivClearText.setVisibility(View.INVISIBLE);
                } else {
                    ivClearText.setVisibility(View.VISIBLE);
                }

                // search always builds an ArrayList, so the cast holds. The filtered list becomes
                // mCurrentContactsList so that click positions match the rows shown.
                if (content.length() > 0) {//有搜索内容时
                    //过滤出匹配的班组
                    ArrayList<CarClassSortModel> fileterList = (ArrayList<CarClassSortModel>) search(content);
                    mCurrentContactsList = fileterList;
                    adapter.updateListView(fileterList);
                } else {
                    //搜索内容为空时显示全部数据
                    mCurrentContactsList = mAllContactsList;
                    adapter.updateListView(mCurrentContactsList);
                }
                //每次搜索以后总是让第一项显示
                mListView.setSelection(0);
            }
        });

        /**
         * 设置按照字母表的侧边滑动栏
         */
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                //滚动到该字母对应的位置
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });

        /**
         * 设置单击某一项的监听事件
         */
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                onBack(position);   //点击某一项，退出并传回参数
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
        toolbar.setTitle("班组列表");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation button passes -1, which closes the screen without setting a
                // result.
                onBack(-1);
            }
        });
        setDefaultProgressHud();
        //实例化汉字转拼音类
        characterParser = com.qh.sj_books.common.tools.contact.CharacterParser.getInstance();
        mAllContactsList = new ArrayList<CarClassSortModel>();
        pinyinComparator = new CarPinyinComparator();
        Collections.sort(mAllContactsList, pinyinComparator);
        adapter = new CarClassSortAdapter(this, mAllContactsList);
        mListView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_refresh:
                // Type 1 skips the cache and always goes to the network.
                loadCarInfo(1);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Builds the model for the row at position in mStationList. For example, a name whose pinyin
     * starts with "b" gets sort letter "B", while a name whose pinyin is empty or starts with a
     * non-letter gets "#". The token is built from PinYin.getSortKey and later used by search.
     */
    private CarClassSortModel getModel(int position, String mAddrName) {
        String pinyin = getSortLetter(mAddrName);
        String sortString = "";
        CarClassSortModel sortModel = new CarClassSortModel();
        //汉字转换成拼音
        if (pinyin != null) {
            if (pinyin.equals("#")) {
                sortString = "#";
            } else if (pinyin.equals("")) {
                sortString = "#";
            } else {
                sortString = pinyin;
            }
            sortModel.setStation(mAddrName);
            sortModel.setSortLetters(sortString);
            // parseSortKey receives the name with each Chinese character preceded by its pinyin,
            // so the token holds the initials and the whole spelling.
            sortModel.setSortToken(parseSortKey(PinYin.getSortKey(mAddrName)));
            // Links the model to its source row by index, so position must match the row's index
            // in mStationList.
            sortModel.setCarClassInfo(mStationList.get(position));
        } else {
            sortString = "#";
            sortModel.setStation(mAddrName);
            sortModel.setSortLetters(sortString);
            sortModel.setSortToken(parseSortKey(sortString));
            sortModel.setCarClassInfo(mStationList.get(position));
        }
        return sortModel;
    }


    /*加载班组，type为0时优先读取缓存*/
    private void loadCarInfo(final int type) {
        // hud cannot be cancelled by the user. Every path below dismisses it: the cache hit,
        // onError and onResponse.
        hud.show();
        if (type == 0) {
            //从缓存中读入
            String json = AppPreference.getInstance().getCarClass();
            CarClassInfoWS carClassInfoWS = (CarClassInfoWS) AppTools.jsonToObject(json, CarClassInfoWS.class);
            // Only a cache that parses into an object is used. Otherwise the code falls through to
            // the network request.
            if (null != carClassInfoWS) {
                mStationList = carClassInfoWS.getRows();
                reSetCollection();
                // 根据a-z进行排序源数据
                Collections.sort(mAllContactsList, pinyinComparator);
                this.mCurrentContactsList = mAllContactsList;
                adapter.updateListView(mAllContactsList);
                hud.dismiss();
                return;
            }
        }

        // A GET with fixed action and bzlx parameters to the URL that AppPreference derives from
        // PATH.
        OkHttpUtils.get().url(AppPreference.getInstance().getPdaWebUrl(PATH))
                .addParams("action", "get_sr_bz")
                .addParams("bzlx", "gtdc")
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int i) throws Exception {
                        String rexml = "";
                        BufferedReader br = null;
                        try {
                            InputStream is = response.body().byteStream();
                            // Reads up to 1024 * 1024 chars per call and appends them. On a read
                            // error the exception is printed and rethrown.
                            char[] data = new char[1024 * 1024];
                            //读字符串的类，BufferedReader(reader);
                            br = new BufferedReader(new InputStreamReader(is));
                            int len = 0;
                            // Appends each chunk until read returns -1, so the whole body becomes
                            // one string. Any read error is printed and rethrown, and the reader
                            // is closed in every case.
                            while ((len = br.read(data)) != -1) {
                                rexml += String.valueOf(data, 0, len);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw e;
                        } finally {
                            if (br != null) {
                                br.close();
                            }
                        }
                        return rexml;
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        hud.dismiss();
                        showToast("获取失败,请重试."
                        );
                    }

                    @Override
                    public void onResponse(Object o, int i) {
                        hud.dismiss();
                        String json = (String) o;
                        CarClassInfoWS carClassInfoWS = (CarClassInfoWS) AppTools.jsonToObject(json, CarClassInfoWS.class);
                        // The response is cached only when it parses, so an unparseable reply
                        // leaves both the old cache and the shown list in place.
                        if (null != carClassInfoWS) {
                            AppPreference.getInstance().setCarClass(json);
                            mStationList = carClassInfoWS.getRows();
                            reSetCollection();
                            // 根据a-z进行排序源数据
                            Collections.sort(mAllContactsList, pinyinComparator);
                            // Resets to the full list even if a search filter was active, so later
                            // clicks index the full list.
                            mCurrentContactsList = mAllContactsList;
                            adapter.updateListView(mAllContactsList);

                        }
                    }
                });
    }

    /*重新填充值*/
    private void reSetCollection() {
        // Rebuilt from scratch in mStationList order. The running index is what getModel uses to
        // attach each row.
        mAllContactsList.clear();
        if (mStationList != null) {
            int position = 0;
            for (CarClassInfo carClassInfo : mStationList) {
                mAllContactsList.add(getModel(position, carClassInfo.getBZMC()));
                position++;
            }
        }
    }

    /*
    * 设置提示加载的样式
    * */
    protected void setDefaultProgressHud() {
        hud = KProgressHUD.create(this);
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("下载中..")
                .setCancellable(false);
    }


    /*通过汉字判断其首字母*/
    private String getSortLetter(String station) {
        // A null name yields "#". So does a pinyin that is empty or starts with anything other
        // than A–Z after upper-casing. For example, "beijing" gives "B" and "1abc" gives "#".
        if (station != null) {
            String pinyin = PinYin.getPinYin(station);
            Log.i("main", "pinyin:" + pinyin);
            String sortLetter = "#";
            if (pinyin.equals("") || pinyin.length() == 0) {
                return sortLetter;
            } else {
                String sortString = pinyin.substring(0, 1).toUpperCase(Locale.CHINESE);
                if (sortString.matches("[A-Z]")) {
                    sortLetter = sortString.toUpperCase(Locale.CHINESE);
                }
            }
            return sortLetter;
        }
        return "#";
    }

    /*通过拼音SortKey获取首字母*/
    private String getSortLetterBySortKey(String sortKey) {

        if (sortKey == null || "".equals(sortKey.trim())) {
            return null;
        }

        String sortLetter = "#";
        String sortString = sortKey.trim().substring(0, 1).toUpperCase(Locale.CHINESE);
        if (sortString.matches("[A-Z]")) {
            sortLetter = sortString.toUpperCase(Locale.CHINESE);
        }
        return sortLetter;
    }


    /*搜索，更新数据，按相关条件过滤*/
    private List<CarClassSortModel> search(String str) {
        List<CarClassSortModel> filterList = new ArrayList<CarClassSortModel>();// 过滤后的list
        // Input starting with a digit, "/" or "+" has hyphens and whitespace removed and is
        // matched only as a substring of the name. For example, "1 2-3" is matched as "123".
        if (str.matches("^([0-9]|[/+]).*")) {
            String simpleStr = str.replaceAll("\\-|\\s", "");
            for (CarClassSortModel contact : mAllContactsList) {
                if (contact.getStation() != null && contact.getStation().contains(simpleStr)) {
                    if (!filterList.contains(contact)) {
                        filterList.add(contact);
                    }
                }
            }
        } else {
            // Other input matches, ignoring case, as a substring of the name, the sort letter, the
            // pinyin initials or the full pinyin. For example, "bj" matches a token whose initials
            // are "BJ". The contains check keeps each model in the result at most once.
            for (CarClassSortModel contact : mAllContactsList) {
                if (contact.getStation() != null && (contact.getStation().toLowerCase(Locale.CHINESE).contains(str.toLowerCase(Locale.CHINESE))
                        || contact.getSortLetters().toLowerCase(Locale.CHINESE).replace(" ", "").contains(str.toLowerCase(Locale.CHINESE))
                        || (contact.getSortToken().simpleSpell.toLowerCase(Locale.CHINESE).contains(str.toLowerCase(Locale.CHINESE)))
                        || (contact.getSortToken().wholeSpell.toLowerCase(Locale.CHINESE).contains(str.toLowerCase(Locale.CHINESE))))) {
                    if (!filterList.contains(contact)) {
                        filterList.add(contact);
                    }
                }
            }
        }
        return filterList;
    }

    /**
     * Removes spaces, then splits on runs of Chinese characters. Each remaining Latin piece adds
     * its first character to simpleSpell and the whole piece to wholeSpell. For example, "BEI 北
     * JING 京" yields pieces "BEI" and "JING", which add "BJ" and "BEIJING". Null or empty input
     * leaves the token as it was created.
     */
    public SortToken parseSortKey(String sortKey) {
        SortToken token = new SortToken();
        if (sortKey != null && sortKey.length() > 0) {
            String[] enStrs = sortKey.replace(" ", "").split(chReg);
            for (String str : enStrs) {
                if (str.length() > 0) {
                    token.simpleSpell += str.charAt(0);
                    token.wholeSpell += str;
                }
            }
        }
        return token;
    }

    /*
             * 重新SetPosition,传递参数
             * */
    private void onBack(int position) {

        // -1 comes only from the navigation button. Any other value is a row position in
        // mCurrentContactsList.
        if (position == -1) {
            finish();
            leftRight();
        } else {
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putInt("position", mPosition);
            // Looks up the row in the currently shown list, because the clicked position refers to
            // the filtered rows.
            b.putSerializable("CarClassInfo", mCurrentContactsList.get(position).getCarClassInfo());

            intent.putExtras(b);
            // Result code 1 with the caller's position and the chosen CarClassInfo. The back path
            // sets no result.
            setResult(1, intent);
            finish();
            leftRight();
        }
    }

    /**
     * Applied right after finish() so that the closing screen slides out to the right.
     */
    private void leftRight() {
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private static final int BUFFER_SIZE = 1024 * 1024;
}
