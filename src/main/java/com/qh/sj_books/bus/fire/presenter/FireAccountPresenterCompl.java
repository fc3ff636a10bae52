/*
 * Builds a grid of seven fire ledger category tiles from locally stored ledger rows, and stores
 * freshly downloaded rows. loadView reads the table through DBFireAccount. With no rows it asks
 * the view to start a download; otherwise it groups the rows into fixed categories by TYPE_CODE
 * and binds them through the adapter the view supplies. After a download, saveToDB flags each
 * row's IS_MODIFY by comparing it with its stored copy, then replaces the whole table, and
 * reLoadView refreshes the grid. Once created, fireAccountInfos is cleared and refilled in place,
 * never swapped for a new list, so the adapter and click listener keep seeing the current tiles.
 */
package com.qh.sj_books.bus.fire.presenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.fire.activity.IFireAccountView;
import com.qh.sj_books.bus.fire.model.FireAccountInfo;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.datebase.bean.TB_BUS_FIRE_LEDGER;
import com.qh.sj_books.datebase.presenter.DBFireAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * 防火台账presenter实现
 */

public class FireAccountPresenterCompl implements IFireAccountPresenterCompl{
    private IFireAccountView iFireAccountView=null;
    private BaseAdapter adapter=null;
    private GridView gridView=null;
    private DBFireAccount db=null;
    /**
     * Holds the seven category tiles in a fixed order, so a grid position is also an index into
     * this list.
     */
    private List<FireAccountInfo> fireAccountInfos=null;
    /**
     * 构造函数
     */
    public FireAccountPresenterCompl(IFireAccountView iFireAccountView) {
        this.iFireAccountView=iFireAccountView;
        init();
    }

    /**
     * 在构造函数中被调用，用来一些设置和参数的初始化
     */
    private void init(){
        this.db=new DBFireAccount();
    }

    /**
     * 装载view
     */
    @Override
    public void loadView() {
        // An empty or absent table means nothing has been stored yet, so the view is asked to
        // fetch data instead of showing the grid.
        if(!loadDatas()){
            iFireAccountView.toDownloadFireAccount();
        }else{
            setAdapter();
        }
    }

    /**
     * 设置adapter
     */
    private void setAdapter(){
        adapter=iFireAccountView.getAdapter(fireAccountInfos);
        this.gridView=iFireAccountView.getGirdView();
        // When the view supplies no adapter or grid, nothing is bound, and a later reLoadView will
        // try binding again because adapter is then null.
        if(adapter!=null&&gridView!=null){
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The clicked position maps straight to a tile because the adapter was built
                    // from this same list.
                    iFireAccountView.onItemClick(i,fireAccountInfos.get(i));
                }
            });
        }
    }

    /**
     * 装载数据
     */
    private boolean loadDatas(){
        boolean returnVariable=false;
        List<TB_BUS_FIRE_LEDGER> ledgers=(List<TB_BUS_FIRE_LEDGER>)db.get();
        if(ledgers==null||ledgers.size()==0){
            returnVariable=false;
        }else{
            returnVariable=true;
            setData(ledgers);
        }
        return returnVariable;
    }

    /**
     * 重新装载数据
     */
    @Override
    public boolean reLoadDatas() {
        boolean returnVariable=false;
        List<TB_BUS_FIRE_LEDGER> ledgers=(List<TB_BUS_FIRE_LEDGER>)db.get();
        // Unlike loadDatas, this rebuilds the tiles even when the table is empty, so the grid then
        // shows seven tiles with no ledgers attached.
        returnVariable=ledgers!=null&&ledgers.size()>0;
        setData(ledgers);
        return returnVariable;
    }

    /**
     * 设置数据
     * @param ledgers
     */
    private void setData(List<TB_BUS_FIRE_LEDGER> ledgers) {
        if(this.fireAccountInfos==null){
            this.fireAccountInfos=new ArrayList<FireAccountInfo>();
        }
        this.fireAccountInfos.clear();

        // Every call creates fresh tiles, so ledgers from an earlier load never carry over, and
        // each tile's type code matches a TYPE_CODE value routed below.
        FireAccountInfo info1=new FireAccountInfo();
        info1.setTitle("防火文件");
        info1.setImg(R.mipmap.fire_fhwj_n);
        info1.setTypeCode("10301");
        FireAccountInfo info2=new FireAccountInfo();
        info2.setTitle("防火组织");
        info2.setImg(R.mipmap.fire_fhzz_n);
        info2.setTypeCode("10302");
        FireAccountInfo info3=new FireAccountInfo();
        info3.setTitle("防火电报");
        info3.setImg(R.mipmap.fire_fhdb_n);
        info3.setTypeCode("10303");
        FireAccountInfo info4=new FireAccountInfo();
        info4.setTitle("会议学习记录");
        info4.setImg(R.mipmap.fire_hyxxjl_n);
        info4.setTypeCode("10304");
        FireAccountInfo info5=new FireAccountInfo();
        info5.setTitle("防火检查记录");
        info5.setImg(R.mipmap.fire_fhjcjl_n);
        info5.setTypeCode("10305");
        FireAccountInfo info6=new FireAccountInfo();
        info6.setTitle("消防安全教育");
        info6.setImg(R.mipmap.fire_xfaqjy_n);
        info6.setTypeCode("10306");
        FireAccountInfo info7=new FireAccountInfo();
        info7.setTitle("消防安全登记");
        info7.setImg(R.mipmap.fire_xfaqdj_n);
        info7.setTypeCode("10307");


        if(ledgers!=null){
            for (int i=0;i<ledgers.size();i++){
                // Rows are routed by TYPE_CODE. For example, a row with 10304 lands on the meeting
                // and study record tile. A row matching none of the seven codes is dropped, and
                // several rows with the same code all collect on one tile.
                if(ledgers.get(i).getTYPE_CODE().equals("10301")){
                    setFireAccountInfo(info1,ledgers.get(i));
                }else if(ledgers.get(i).getTYPE_CODE().equals("10302")){
                    setFireAccountInfo(info2,ledgers.get(i));
                }else if(ledgers.get(i).getTYPE_CODE().equals("10303")){
                    setFireAccountInfo(info3,ledgers.get(i));
                }else if(ledgers.get(i).getTYPE_CODE().equals("10304")){
                    setFireAccountInfo(info4,ledgers.get(i));
                }else if(ledgers.get(i).getTYPE_CODE().equals("10305")){
                    setFireAccountInfo(info5,ledgers.get(i));
                }else if(ledgers.get(i).getTYPE_CODE().equals("10306")){
                    setFireAccountInfo(info6,ledgers.get(i));
                }else if(ledgers.get(i).getTYPE_CODE().equals("10307")){
                    setFireAccountInfo(info7,ledgers.get(i));
                }
            }
        }
        // Tiles are added after routing and in this order, which fixes their grid positions at 0
        // through 6.
        this.fireAccountInfos.add(info1);
        this.fireAccountInfos.add(info2);
        this.fireAccountInfos.add(info3);
        this.fireAccountInfos.add(info4);
        this.fireAccountInfos.add(info5);
        this.fireAccountInfos.add(info6);
        this.fireAccountInfos.add(info7);
    }

    private void setFireAccountInfo(FireAccountInfo info, TB_BUS_FIRE_LEDGER ledger){
        List<TB_BUS_FIRE_LEDGER> ledgerList=info.getFireLedgers();
        // A tile's ledger list is set here only on its first matching row, so a tile that receives
        // no row never gets a list from this method.
        if(ledgerList==null){
            ledgerList=new ArrayList<TB_BUS_FIRE_LEDGER>();
            info.setFireLedgers(ledgerList);
        }
        info.getFireLedgers().add(ledger);
    }

    /**
     * 保存数据到数据库
     * @param ledgers 台账数据集合
     */
    @Override
    public void saveToDB(List<TB_BUS_FIRE_LEDGER> ledgers) {
        // Flags must be computed before deleteAll because judgeIsNeedToReload looks up each row's
        // stored copy, and after the delete every row would look new.
        ledgers=resetLedger(ledgers);
        db.deleteAll();
        db.addList(ledgers);
    }

    /**
     * 重装载view
     * @param ledgers
     */
    @Override
    public void reLoadView(List<TB_BUS_FIRE_LEDGER> ledgers) {
        // Fills the tiles from the given rows rather than from the database. If an adapter is
        // already bound, notifying it is enough; otherwise binding happens now.
        setData(ledgers);
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }else{
            setAdapter();
        }
    }

    /**
     * 服务器台账数据重新养护
     * @param ledgers 需要养护的台账数据
     * @return 经过养护的台账数据集合
     */
    private List<TB_BUS_FIRE_LEDGER> resetLedger(List<TB_BUS_FIRE_LEDGER> ledgers){
        if(ledgers==null){
            ledgers=null;
        }else{
            // Flags are written onto the given row objects themselves, and the same list is
            // returned.
            for (int i=0;i<ledgers.size();i++){
                if(judgeIsNeedToReload(ledgers.get(i))) {
                    ledgers.get(i).setIS_MODIFY(true);
                }else{
                    ledgers.get(i).setIS_MODIFY(false);
                }
            }
        }
        return ledgers;
    }

    /**
     * 判断是否需要重新加载（标记IS_MODIFY）
     * @param specical 服务器台账数据
     * @return 本地无此记录或服务器数据较新时返回true
     */
    private boolean judgeIsNeedToReload(TB_BUS_FIRE_LEDGER specical){
        // A row counts as needing reload when it is null, has no stored copy with the same
        // LEDGER_ID, or its first stored match is not a ledger.
        if(specical==null){
            return true;
        }
        List<TB_BUS_FIRE_LEDGER> tbBusFireLedgerList= (List<TB_BUS_FIRE_LEDGER>)db.getById(specical.getLEDGER_ID());

        if(tbBusFireLedgerList==null||tbBusFireLedgerList.size()==0){
            return true;
        }
        Object obj=tbBusFireLedgerList.get(0) ;
        if(obj!=null&&obj instanceof TB_BUS_FIRE_LEDGER){
            TB_BUS_FIRE_LEDGER temp = (TB_BUS_FIRE_LEDGER)obj;
            // Returns true only when compareDate gives 1 for the server date against the stored
            // date; any other result, including equal dates, gives false.
            if(AppDate.compareDate(specical.getUPDATE_DATE(),temp.getUPDATE_DATE())==1){
                return  true;
            }else{
                return false;
            }
        }else{
            return true;
        }
    }
}
