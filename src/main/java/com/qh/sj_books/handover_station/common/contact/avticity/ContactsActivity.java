/*
 * Shows a searchable, letter-indexed list of stations and returns the one the user taps to the
 * calling activity. On start it reads the station list cached in preferences, and when that yields
 * nothing it fetches the list from the server and caches it; the refresh menu always fetches.
 * reSetCollection() turns each DepartMentModel into a SortModel with an index letter and a pinyin
 * token, and PinyinComparator sorts them. The search box swaps mCurrentContactsList between the
 * full list and filtered results, and item clicks index into that list.
 */
package com.qh.sj_books.handover_station.common.contact.avticity;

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
import com.qh.sj_books.common.tools.contact.PinyinComparator;
import com.qh.sj_books.common.tools.contact.SideBar;
import com.qh.sj_books.common.tools.contact.SortModel;
import com.qh.sj_books.common.tools.contact.SortToken;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.handover_station.common.contact.adapter.ContactsSortAdapter;
import com.qh.sj_books.handover_station.common.contact.webservice.GetStationAsyncTask;
import com.qh.sj_books.handover_station.common.webservice.CommonUnitAsyncTask;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.DepartMentModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ContactsActivity extends AppCompatActivity {
    ListView mListView;
    EditText etSearch;

    ImageView ivClearText;
    Context mContext;

    private ContactsSortAdapter adapter;
    private Toolbar toolbar;
    private SideBar sideBar;
    private TextView dialog;
    private CharacterParser characterParser;
    /**
     * Every station built from mStationList, sorted; the same object is cleared and refilled on
     * each load and was given to the adapter at creation.
     */
    private List<SortModel> mAllContactsList;
    /**
     * The list the adapter is showing, either mAllContactsList or a search result; onBack()
     * indexes into it with the clicked position, so it must change together with every
     * updateListView call.
     */
    private List<SortModel> mCurrentContactsList;
    private PinyinComparator pinyinComparator;//根据拼音来排列ListView里面的数据类
    protected KProgressHUD hud;
    /**
     * Raw station models from the cache or the server; getModel() reads it by index, so it must be
     * the list reSetCollection() is iterating.
     */
    private List<DepartMentModel> mStationList=null;
    /**
     * Position extra received at launch (-1 when absent), echoed back unchanged in the result
     * bundle.
     */
    private int mPosition=-1;
    /**
     * Matches runs of CJK Unified Ideographs in U+4E00–U+9FA5; parseSortKey() splits on it to keep
     * only the Latin pinyin between Chinese characters.
     */
    String chReg="[\\u4E00-\\u9FA5]+";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_contacts);
        mContext=getApplicationContext();
        mPosition = getIntent().getIntExtra("position", -1);
       init();
    }

    private void init() {
        findViewId();
        initView();
        initListener();
        // Order matters: views must be found before initView() uses them, and loadContacts() calls
        // hud.show(), which needs the HUD created in initView().
        loadContacts();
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable e) {
                // The clear icon is hidden only while the box is empty.
                String content = etSearch.getText().toString();
                if ("".equals(content)) {
                    ivClearText.setVisibility(View.INVISIBLE);
                } else {
                    ivClearText.setVisibility(View.VISIBLE);
                }

                // Non-empty text filters the full list; empty text restores it, so clearing the
                // box brings every station back.
                if(content.length()>0){
                     // The cast holds because search() always builds an ArrayList.
                     ArrayList<SortModel> fileterList = (ArrayList<SortModel>) search(content);
                    mCurrentContactsList=fileterList;
                    adapter.updateListView(fileterList);
                }else {
                    mCurrentContactsList=mAllContactsList;
                    adapter.updateListView(mCurrentContactsList);
                }
                // Scrolls back to the top because the old scroll position no longer matches the
                // new list.
                mListView.setSelection(0);

            }
        });

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no station is filed under the touched letter, and the list stays where
                // it is.
                if (position != -1) {
                    mListView.setSelection(position);
                }

            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                  // The click position refers to mCurrentContactsList, which may be a filtered
                  // list.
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
        // The sidebar shows the touched letter in this overlay view.
        sideBar.setTextView(dialog);
        toolbar.setTitle("车站列表");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);//返回图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 closes the screen without setting a result.
                onBack(-1);
            }
        });
        setDefaultProgressHud();

//实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        mAllContactsList = new ArrayList<>();
        pinyinComparator = new PinyinComparator();
        // 根据a-z进行排序源数据
        Collections.sort(mAllContactsList, pinyinComparator);
        // The adapter starts with the still-empty list; each load refills it and calls
        // updateListView.
        adapter = new ContactsSortAdapter(this, mAllContactsList);
        mListView.setAdapter(adapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handle = false;
        switch (item.getItemId()) {
            case R.id.menu_refresh:
                handle = true;
                // Refresh skips the cache and always asks the server.
                loadWS();
                break;
        }
        if (!handle) {
            handle = super.onOptionsItemSelected(item);
        }
        return handle;
    }


    /**
     * Builds one list entry: the index letter from getSortLetter(), with null or empty falling
     * back to "#", the station name, the search token and the source model at the same index.
     */
    private SortModel getModel(int position, String stationName) {
        String pinyin = getSortLetter(stationName);
        SortModel sortModel = new SortModel();
        if (pinyin == null) {
            pinyin = "#";
        } else if (pinyin.equals("#")) {
            pinyin = "#";
        } else if (pinyin.equals("")) {
            pinyin = "#";
        }
        sortModel.setStation(stationName);
        sortModel.setSortLetters(pinyin);
        // Each Chinese character of the name is passed with its pinyin before it, so the token
        // holds the initials and the whole spelling.
        sortModel.setSortToken(parseSortKey(PinYin.getSortKey(stationName)));
        // position must equal the station's index in mStationList; reSetCollection() passes its
        // loop counter.
        sortModel.setDepartMentModel(mStationList.get(position));
        return sortModel;
    }

    /********** 以下是车站列表的读取 *******************************/
    private void loadContacts() {
        // The HUD is dismissed in the callback; on a cache miss loadWS() shows it again for the
        // server call.
        hud.show();
        String strSavedJson = AppPreference.getInstance().getStationList();
        // Parses the cached JSON into DepartMentModel objects in the background; the callback
        // casts obj to that list.
        CommonUnitAsyncTask<DepartMentModel> asyncTask = new CommonUnitAsyncTask<DepartMentModel>(strSavedJson, DepartMentModel.class);

        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                hud.dismiss();
                mStationList = (List<DepartMentModel>) obj;
                if (mStationList != null &&
                        mStationList.size() > 0) {
                    // Sorting must follow reSetCollection(), which appends entries in source
                    // order.
                    reSetCollection();
                    // 根据a-z进行排序源数据
                    Collections.sort(mAllContactsList, pinyinComparator);
                    mCurrentContactsList=mAllContactsList;
                    adapter.updateListView(mAllContactsList);

                } else {//从服务器获取
                    // A missing or empty cache falls through to the server fetch.
                    loadWS();
                }

            }
        });
        asyncTask.execute();
    }

    private void loadWS() {
        hud.show();

        GetStationAsyncTask asyncTask = new GetStationAsyncTask();

        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {

                hud.dismiss();
                // Only result 1 counts as success; on failure the shown list keeps whatever it
                // already had.
                if (result != 1) {
                    showToast("获取数据失败,请重试..");

                } else {
                    mStationList = (List<DepartMentModel>) obj;
                    // Caching the fetched list as JSON is what lets loadContacts() skip the server
                    // next time.
                    AppPreference.getInstance().setStationList(AppTools.getJsonString(mStationList));
                    reSetCollection();
                    // 根据a-z进行排序源数据
                    Collections.sort(mAllContactsList, pinyinComparator);
                    mCurrentContactsList=mAllContactsList;
                    adapter.updateListView(mAllContactsList);
                }
            }
        });
        asyncTask.execute();
    }

    /**
     * Clears and refills the same list object; i advances in step with the loop, so getModel()
     * reads the matching DepartMentModel. A null mStationList leaves the list empty.
     */
    private void reSetCollection() {
        mAllContactsList.clear();
        int i = 0;
        if (mStationList != null) {
            for (DepartMentModel model : mStationList) {

                mAllContactsList.add(getModel(i, model.getDeptname()));
                ++i;
            }
        }
    }


    protected void setDefaultProgressHud() {
        // Not cancellable, so the user cannot dismiss it while a load is running.
        this.hud = KProgressHUD.create(this);
        this.hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("下载中..")
                .setCancellable(false);
    }

    /**
     * Returns the upper-cased first letter of the name's pinyin when it is A–Z, otherwise "#". For
     * example, pinyin "shanghai" gives "S", while "1hao", an empty pinyin or a null name gives
     * "#".
     */
    private String getSortLetter(String str) {
        String pinyin = "#";
        if (str != null) {
            //获得车站名称的汉语拼音
            pinyin = PinYin.getPinYin(str);
            Log.i("main", "pinyin:" + pinyin);
            if (pinyin.equals("") || pinyin.length() == 0) {
                pinyin = "#";
            } else {
                String sortString=pinyin.substring(0, 1).toUpperCase(Locale.CHINESE);
                if(sortString.matches("[A-Z]")){
                    pinyin = sortString.toUpperCase(Locale.CHINESE);
                }else{
                    pinyin = "#";
                }
            }
            return pinyin;
        } else {
            return "#";
        }

    }

    //根据PinYin的排序
    private String getSortLetterBySortKey(String sortKey) {
        if (sortKey == null || "".equals(sortKey.trim())) {
            return null;
        }
        String pinyin = "#";
        //获取汉字的首字母
        String firstWord = sortKey.trim().substring(0, 1);
        //转换大写
        firstWord = firstWord.toUpperCase(Locale.CHINESE);
        //判断是否为26字母内容
        if (firstWord.matches("[A-Z]")) {
            pinyin = firstWord.toUpperCase(Locale.CHINESE);
        }
        return pinyin;
    }

    /**
     * 根据车站名称的拼音或汉字搜索
     */
    private List<SortModel> search(String key) {
        List<SortModel> filterList = new ArrayList<SortModel>();
        // Keys starting with a digit, "/" or "+" are matched only against the station name, after
        // hyphens and whitespace are removed. For example, "1-2 3" searches for "123".
        if (key.matches("^([0-9]|[/+]).*")) {
            String simpleStr = key.replaceAll("\\-|\\s", "");
            for (SortModel contacts : mAllContactsList) {
                if(contacts.getStation()!=null&&contacts.getStation().contains(simpleStr)){
                    if(!filterList.contains(contacts)){
                        filterList.add(contacts);
                    }
                }

            }
        } else {
            // Other keys match case-insensitively if the station name, the index letter, the
            // initials or the full pinyin contains them. For example, "bj" matches a station whose
            // simpleSpell is "BJ".
            for (SortModel contacts : mAllContactsList) {

                if(contacts.getStation()!=null&&(contacts.getStation().toLowerCase(Locale.CHINESE).contains(key.toLowerCase(Locale.CHINESE))

                        || contacts.getSortLetters().toLowerCase(Locale.CHINESE).replace(" ", "").contains(key.toLowerCase(Locale.CHINESE))

                        || contacts.getSortToken().simpleSpell.toLowerCase(Locale.CHINESE).contains(key.toLowerCase(Locale.CHINESE))

                        || contacts.getSortToken().wholeSpell.toLowerCase(Locale.CHINESE).contains(key.toLowerCase(Locale.CHINESE)))){
                    if(!filterList.contains(contacts)){
                        filterList.add(contacts);
                    }
                }

            }

        }
        return filterList;
    }

    /**
     * Removes spaces, splits the key on runs of Chinese characters and, for each non-empty Latin
     * fragment, appends its first character to simpleSpell and the whole fragment to wholeSpell.
     * For example, "BEI 北 JING 京" becomes "BEI北JING京" and splits into "BEI" and "JING", appending
     * "B", "J" and "BEI", "JING". A null or empty key leaves the token as constructed.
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

    /**
     * -1 only closes the screen; any other value is an index into mCurrentContactsList. Its model
     * is returned under result code 1 together with the launch position.
     */
    private void onBack(int position) {
        if (position == -1) {
            finish();
            leftRight();
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("position", mPosition);
            bundle.putSerializable("DepartMentModel", mCurrentContactsList.get(position).getDepartMentModel());
            intent.putExtras(bundle);
            setResult(1, intent);
            finish();
            leftRight();
        }
    }

    private void leftRight() {
        // Plays the left-to-right slide as this screen closes; it is called after finish() on both
        // paths.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

}
