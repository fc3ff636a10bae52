/*
 * Runs each record kind the home screen lists through one shared scenario and checks what survives
 * each delete. Each kind is wrapped in a Kind adapter over its database presenter, and
 * checkOneKeyDelete works only through that adapter. It saves masters with slave rows, reads them
 * back split by upload state, then applies the three delete choices in a fixed order. Slave rows
 * are counted straight from the DAO session, not through the presenters, so orphaned slaves would
 * still be seen. Car cleanings and commands are split by a type value, and two extra tests check
 * that deleting all of one type leaves the other type's records in place.
 */
package com.qh.sj_books.datebase.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qh.sj_books.bus.crew.model.CrewInfo;
import com.qh.sj_books.clean_manage.bedding.model.WSBedding;
import com.qh.sj_books.clean_manage.clean_inside_car.model.CarCleanInfo;
import com.qh.sj_books.clean_manage.food_server.model.FoodServerInfo;
import com.qh.sj_books.clean_manage.out_skin_arrange.model.OutSideInfo;
import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.datebase.bean.FireInspection;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_DATA;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_GROUP;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_INFO;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_OTHER;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_TRAIN;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_SLAVE;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_SLAVE;
import com.qh.sj_books.datebase.bean.TB_CLN_MEAL_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_MEAL_SLAVE;
import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_SLAVE;
import com.qh.sj_books.datebase.bean.TB_CLN_QUALITY;
import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_MASTER;
import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_SLAVE;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MASTER;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_SLAVE;
import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_MASTER;
import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_SLAVE;
import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.safe_inspection.boiler_inspection.model.WSBoilerInfo;
import com.qh.sj_books.safe_inspection.clingage_inspection.model.WSClingageInfo;
import com.qh.sj_books.safe_inspection.train_inspection.model.WSTrainInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each kind of record that the home screen lists: saved with its slaves through its database
 * presenter, read back by upload state, and removed by the one-key delete's three choices
 * (MainActivity.toDelMainInfo): the un-uploaded records, the uploaded ones, all of them.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyDeleteTest {

    /**
     * Used only by the slaveRows overrides, which count slave tables directly instead of asking
     * the presenters.
     */
    private DaoSession session;

    @Before
    public void setUp() throws Exception {
        // Fetched again before every test so that the counts come from the session in use for the
        // running test.
        session = AppContext.getDaoSession();
    }

    /** One kind of record, as its presenter and MainActivity handle it. */
    private abstract static class Kind {
        /** Saves a record whose master is id, with the given number of slave rows. */
        abstract void save(String id, boolean uploaded, int slaves);

        /**
         * Returns this kind's records whose upload flag equals uploaded; checkOneKeyDelete passes
         * that list unchanged to deleteList.
         */
        abstract List<?> read(boolean uploaded);

        /**
         * Casts one element of read's list to the kind's record type and returns its master id,
         * which assertRead compares with the saved id.
         */
        abstract String id(Object record);

        /** Slave rows the record was read back with; 0 for kinds without slaves. */
        int slaves(Object record) {
            return 0;
        }

        /**
         * Typed Object because each presenter's deleteByList is called with the list exactly as
         * read returned it, as the home screen's delete does.
         */
        abstract void deleteList(Object records);

        /**
         * The delete-everything choice; for the typed kinds it is the presenter's
         * deleteAllWithType, so only that type is cleared.
         */
        abstract void deleteAll();

        /** Slave rows left in the database. */
        long slaveRows() {
            // Kinds without slave tables keep this zero so that checkOneKeyDelete's slave-count
            // checks still pass when withSlaves is false.
            return 0;
        }
    }

    /**
     * Requires exactly one record in the given upload state, so every step of the scenario must
     * leave at most one record per state; the record's id and its slave count are both compared.
     */
    private static void assertRead(Kind kind, boolean uploaded, String id, int slaves) {
        List<?> records = kind.read(uploaded);
        assertEquals(1, records.size());
        assertEquals(id, kind.id(records.get(0)));
        assertEquals(slaves, kind.slaves(records.get(0)));
    }

    /** withSlaves: whether the kind keeps slave rows. */
    private static void checkOneKeyDelete(Kind kind, boolean withSlaves) {
        // A is uploaded with 2 slaves and B is not uploaded with 1, so the two reads can be told
        // apart by id and by slave count.
        kind.save("A", true, 2);
        kind.save("B", false, 1);
        // For kinds without slaves the slaves argument of save is ignored and slaves() reports 0,
        // hence the 0 expected on both reads.
        assertRead(kind, true, "A", withSlaves ? 2 : 0);
        assertRead(kind, false, "B", withSlaves ? 1 : 0);

        // 删除未上传
        kind.deleteList(kind.read(false));
        // Deleting the un-uploaded list must remove B with its one slave and leave A with both of
        // its slaves, so exactly 2 slave rows remain.
        assertTrue(kind.read(false).isEmpty());
        assertRead(kind, true, "A", withSlaves ? 2 : 0);
        assertEquals(withSlaves ? 2 : 0, kind.slaveRows());

        // 删除已上传
        kind.save("C", false, 1);
        // C is saved un-uploaded before the uploaded list (A alone) is deleted, showing that C is
        // spared; afterwards only C's single slave row is left.
        kind.deleteList(kind.read(true));
        assertTrue(kind.read(true).isEmpty());
        assertRead(kind, false, "C", withSlaves ? 1 : 0);
        assertEquals(withSlaves ? 1 : 0, kind.slaveRows());

        // 全部删除
        kind.save("D", true, 1);
        // D is uploaded and C is not, so deleteAll must clear both states at once; afterwards both
        // reads are empty and the slave count is 0.
        kind.deleteAll();
        assertTrue(kind.read(true).isEmpty());
        assertTrue(kind.read(false).isEmpty());
        assertEquals(0, kind.slaveRows());
    }

    @Test
    public void fireInspections() {
        // Fire inspections are single rows: slaves and slaveRows keep their zero defaults, and the
        // slaves argument of save goes unused.
        final DBFireInspection db = new DBFireInspection();
        checkOneKeyDelete(new Kind() {
            void save(String id, boolean uploaded, int slaves) {
                FireInspection fire = new FireInspection(id);
                fire.setCHECK_TIME(new Date());
                fire.setTRAIN_CODE("K128");
                fire.setIS_UPLOAD(uploaded);
                // add reports whether the insert worked; asserting it makes a failed save fail
                // here rather than at a later read.
                assertTrue(db.add(fire));
            }

            List<?> read(boolean uploaded) {
                return (List<?>) db.getDataByIsUpload(uploaded);
            }

            String id(Object record) {
                return ((FireInspection) record).getRSI_FIRE_ID();
            }

            void deleteList(Object records) {
                db.deleteByList(records);
            }

            void deleteAll() {
                db.deleteAll();
            }
        }, false);
    }

    @Test
    public void crewReportsWithTheirFourChildTables() {
        // A crew report has four child tables, and each one gets slaves rows that point back to
        // the master through CREW_ID.
        final DBCrewReporter db = new DBCrewReporter();
        checkOneKeyDelete(new Kind() {
            void save(String id, boolean uploaded, int slaves) {
                TB_BUS_CREW_INFO info = new TB_BUS_CREW_INFO(id);
                info.setDEPART_DATE(new Date());
                info.setINSERT_DATE(new Date());
                info.setIS_UPLOAD(uploaded);
                CrewInfo crew = new CrewInfo();
                crew.setCrewInfo(info);
                List<TB_BUS_CREW_GROUP> groups = new ArrayList<TB_BUS_CREW_GROUP>();
                List<TB_BUS_CREW_DATA> datas = new ArrayList<TB_BUS_CREW_DATA>();
                List<TB_BUS_CREW_OTHER> others = new ArrayList<TB_BUS_CREW_OTHER>();
                List<TB_BUS_CREW_TRAIN> trains = new ArrayList<TB_BUS_CREW_TRAIN>();
                for (int i = 0; i < slaves; i++) {
                    // Child ids are the master id plus a table letter and an index, for example
                    // Ag0, Ag1, Ad0 and Ad1 for A with 2 slaves, so no two rows saved in this test
                    // share an id.
                    TB_BUS_CREW_GROUP group = new TB_BUS_CREW_GROUP(id + "g" + i);
                    group.setCREW_ID(id);
                    groups.add(group);
                    TB_BUS_CREW_DATA data = new TB_BUS_CREW_DATA(id + "d" + i);
                    data.setCREW_ID(id);
                    datas.add(data);
                    TB_BUS_CREW_OTHER other = new TB_BUS_CREW_OTHER(id + "o" + i);
                    other.setCREW_ID(id);
                    others.add(other);
                    TB_BUS_CREW_TRAIN train = new TB_BUS_CREW_TRAIN(id + "t" + i);
                    train.setCREW_ID(id);
                    trains.add(train);
                }
                crew.setCollGroupInfo(groups);
                crew.setCollDataInfo(datas);
                crew.setCollOtherInfo(others);
                crew.setCollTrainInfo(trains);
                assertTrue(db.add(crew));
            }

            List<?> read(boolean uploaded) {
                return (List<?>) db.getDataByIsUpload(uploaded);
            }

            String id(Object record) {
                return ((CrewInfo) record).getCrewInfo().getCREW_ID();
            }

            // Checks that the data, other and train lists have as many entries as the group list,
            // then returns that count as the record's single slave number.
            int slaves(Object record) {
                CrewInfo crew = (CrewInfo) record;
                int groups = crew.getCollGroupInfo().size();
                assertEquals(groups, crew.getCollDataInfo().size());
                assertEquals(groups, crew.getCollOtherInfo().size());
                assertEquals(groups, crew.getCollTrainInfo().size());
                return groups;
            }

            void deleteList(Object records) {
                db.deleteByList(records);
            }

            void deleteAll() {
                db.deleteAll();
            }

            // Requires all four child tables to hold the same number of rows, so a delete that
            // clears one child table but misses another fails here.
            long slaveRows() {
                long rows = session.getTB_BUS_CREW_GROUPDao().count();
                assertEquals(rows, session.getTB_BUS_CREW_DATADao().count());
                assertEquals(rows, session.getTB_BUS_CREW_OTHERDao().count());
                assertEquals(rows, session.getTB_BUS_CREW_TRAINDao().count());
                return rows;
            }
        }, true);
    }

    /**
     * Fixes one DATA_TYPE for a new car-cleaning kind: masters are saved with it, read filters by
     * it and deleteAll removes only that type. Types 0 and 1 therefore act as two kinds sharing
     * one pair of tables.
     */
    private Kind carClean(final int dataType) {
        final DBCleanInsideCar db = new DBCleanInsideCar();
        return new Kind() {
            void save(String id, boolean uploaded, int slaves) {
                TB_CLN_CARCLEAN_MASTER master = new TB_CLN_CARCLEAN_MASTER(id);
                master.setDEPART_DATE(new Date());
                master.setINSERT_DATE(new Date());
                master.setIS_UPLOAD(uploaded);
                master.setDATA_TYPE(dataType);
                CarCleanInfo info = new CarCleanInfo();
                info.setCarCleanMaster(master);
                List<TB_CLN_CARCLEAN_SLAVE> list = new ArrayList<TB_CLN_CARCLEAN_SLAVE>();
                for (int i = 0; i < slaves; i++) {
                    // Slave ids are the master id followed by the index, for example A0 and A1 for
                    // A.
                    TB_CLN_CARCLEAN_SLAVE slave = new TB_CLN_CARCLEAN_SLAVE(id + i);
                    slave.setMASTER_ID(id);
                    slave.setSCORE_12(i);
                    list.add(slave);
                }
                info.setCarCleanSlave(list);
                assertTrue(db.add(info));
            }

            List<?> read(boolean uploaded) {
                return (List<?>) db.getDataByIsUpload(uploaded, dataType);
            }

            String id(Object record) {
                return ((CarCleanInfo) record).getCarCleanMaster().getMASTER_ID();
            }

            int slaves(Object record) {
                return ((CarCleanInfo) record).getCarCleanSlave().size();
            }

            void deleteList(Object records) {
                db.deleteByList(records);
            }

            void deleteAll() {
                db.deleteAllWithType(dataType);
            }

            // This count covers slaves of every DATA_TYPE, because the DAO count applies no type
            // filter.
            long slaveRows() {
                return session.getTB_CLN_CARCLEAN_SLAVEDao().count();
            }
        };
    }

    @Test
    public void carCleaningsOfBothTypes() {
        // Both calls share one database in sequence. The first ends with deleteAll on type 0,
        // leaving no rows of either type, so the second call's unfiltered slave counts see only
        // its own slaves and can reuse the ids A to D.
        checkOneKeyDelete(carClean(0), true);
        checkOneKeyDelete(carClean(1), true);
    }

    @Test
    public void deletingAllCarCleaningsKeepsTheBackCleanings() {
        // Each type gets one un-uploaded record; clearing type 0 must still leave B with both of
        // its slaves readable under type 1.
        Kind cleaning = carClean(0);
        Kind backCleaning = carClean(1);
        cleaning.save("A", false, 1);
        backCleaning.save("B", false, 2);

        cleaning.deleteAll();

        assertTrue(cleaning.read(false).isEmpty());
        assertRead(backCleaning, false, "B", 2);
    }

    @Test
    public void outsideTidyings() {
        // Outside tidying: one master table and one slave table, with slave ids built as for car
        // cleanings and no type filter.
        final DBOutSideArrange db = new DBOutSideArrange();
        checkOneKeyDelete(new Kind() {
            void save(String id, boolean uploaded, int slaves) {
                TB_CLN_OUTSIDE_MASTER master = new TB_CLN_OUTSIDE_MASTER(id);
                master.setDEPART_DATE(new Date());
                master.setINSERT_DATE(new Date());
                master.setIS_UPLOAD(uploaded);
                OutSideInfo info = new OutSideInfo();
                info.setOutSideMaster(master);
                List<TB_CLN_OUTSIDE_SLAVE> list = new ArrayList<TB_CLN_OUTSIDE_SLAVE>();
                for (int i = 0; i < slaves; i++) {
                    TB_CLN_OUTSIDE_SLAVE slave = new TB_CLN_OUTSIDE_SLAVE(id + i);
                    slave.setMASTER_ID(id);
                    list.add(slave);
                }
                info.setOutSideSlave(list);
                assertTrue(db.add(info));
            }

            List<?> read(boolean uploaded) {
                return (List<?>) db.getDataByIsUpload(uploaded);
            }

            String id(Object record) {
                return ((OutSideInfo) record).getOutSideMaster().getMASTER_ID();
            }

            int slaves(Object record) {
                return ((OutSideInfo) record).getOutSideSlave().size();
            }

            void deleteList(Object records) {
                db.deleteByList(records);
            }

            void deleteAll() {
                db.deleteAll();
            }

            long slaveRows() {
                return session.getTB_CLN_OUTSIDE_SLAVEDao().count();
            }
        }, true);
    }

    @Test
    public void hygieneChecks() {
        // Quality checks are single rows without slaves, checked like fire inspections.
        final DBMobileManage db = new DBMobileManage();
        checkOneKeyDelete(new Kind() {
            void save(String id, boolean uploaded, int slaves) {
                TB_CLN_QUALITY quality = new TB_CLN_QUALITY(id);
                quality.setINSERT_DATE(new Date());
                quality.setSCORE(90);
                quality.setIS_UPLOAD(uploaded);
                assertTrue(db.add(quality));
            }

            List<?> read(boolean uploaded) {
                return (List<?>) db.getDataByIsUpload(uploaded);
            }

            String id(Object record) {
                return ((TB_CLN_QUALITY) record).getQUALITY_ID();
            }

            void deleteList(Object records) {
                db.deleteByList(records);
            }

            void deleteAll() {
                db.deleteAll();
            }
        }, false);
    }

    /**
     * Commands go through static DBCommand methods and are split by COMMAND_TYPE. read and
     * deleteAll both take the type, so types 0 and 1 behave as two kinds sharing one table.
     */
    private Kind command(final int type) {
        return new Kind() {
            void save(String id, boolean uploaded, int slaves) {
                TB_BUS_CREW_COMMAND command = new TB_BUS_CREW_COMMAND(id);
                command.setCOMMAND_TYPE(type);
                command.setINSERT_DATE(new Date());
                command.setIS_UPLOAD(uploaded);
                assertTrue(DBCommand.add(command));
            }

            List<?> read(boolean uploaded) {
                return (List<?>) DBCommand.getByUpload(type, uploaded);
            }

            String id(Object record) {
                return ((TB_BUS_CREW_COMMAND) record).getCOMMAND_ID();
            }

            void deleteList(Object records) {
                DBCommand.deleteByList(records);
            }

            void deleteAll() {
                DBCommand.deleteAllWithType(type);
            }
        };
    }

    @Test
    public void commandsAndEmsLimits() {
        // The first call's final deleteAllWithType(0) removes all of that call's records, so the
        // second call can reuse the ids A to D.
        checkOneKeyDelete(command(0), false);
        checkOneKeyDelete(command(1), false);
    }

    @Test
    public void deletingAllCommandsKeepsTheEmsLimits() {
        // Both records are uploaded; 0 is passed for slaves because commands have none.
        Kind commands = command(0);
        Kind emsLimits = command(1);
        commands.save("A", true, 0);
        emsLimits.save("B", true, 0);

        commands.deleteAll();

        assertTrue(commands.read(true).isEmpty());
        assertRead(emsLimits, true, "B", 0);
    }

    @Test
    public void boilerInspections() {
        // Here the master and slave beans are built with no-arg constructors, so their ids are set
        // through setters, and each slave also gets an INSERT_DATE; the presenter is used through
        // static methods.
        checkOneKeyDelete(new Kind() {
            void save(String id, boolean uploaded, int slaves) {
                TB_RSI_BOILER_MASTER master = new TB_RSI_BOILER_MASTER();
                master.setMASTER_ID(id);
                master.setINSERT_DATE(new Date());
                master.setIS_UPLOAD(uploaded);
                WSBoilerInfo info = new WSBoilerInfo();
                info.setBoilerMaster(master);
                List<TB_RSI_BOILER_SLAVE> list = new ArrayList<TB_RSI_BOILER_SLAVE>();
                for (int i = 0; i < slaves; i++) {
                    TB_RSI_BOILER_SLAVE slave = new TB_RSI_BOILER_SLAVE();
                    slave.setSLAVE_ID(id + i);
                    slave.setMASTER_ID(id);
                    slave.setINSERT_DATE(new Date());
                    list.add(slave);
                }
                info.setBoilerSlave(list);
                assertTrue(DBBoiler.add(info));
            }

            List<?> read(boolean uploaded) {
                return (List<?>) DBBoiler.getByUpload(uploaded);
            }

            String id(Object record) {
                return ((WSBoilerInfo) record).getBoilerMaster().getMASTER_ID();
            }

            int slaves(Object record) {
                return ((WSBoilerInfo) record).getBoilerSlave().size();
            }

            void deleteList(Object records) {
                DBBoiler.deleteByList(records);
            }

            void deleteAll() {
                DBBoiler.deleteAll();
            }

            long slaveRows() {
                return session.getTB_RSI_BOILER_SLAVEDao().count();
            }
        }, true);
    }

    @Test
    public void trainGuardInspections() {
        // Train-guard inspections follow the same master and slave pattern as the boiler kind,
        // with a static presenter whose read method is getByIsUpload.
        checkOneKeyDelete(new Kind() {
            void save(String id, boolean uploaded, int slaves) {
                TB_RSI_TRAIN_MASTER master = new TB_RSI_TRAIN_MASTER();
                master.setMASTER_ID(id);
                master.setINSERT_DATE(new Date());
                master.setIS_UPLOAD(uploaded);
                WSTrainInfo info = new WSTrainInfo();
                info.setTrainMaster(master);
                List<TB_RSI_TRAIN_SLAVE> list = new ArrayList<TB_RSI_TRAIN_SLAVE>();
                for (int i = 0; i < slaves; i++) {
                    TB_RSI_TRAIN_SLAVE slave = new TB_RSI_TRAIN_SLAVE();
                    slave.setSLAVE_ID(id + i);
                    slave.setMASTER_ID(id);
                    slave.setINSERT_DATE(new Date());
                    list.add(slave);
                }
                info.setTrainSlave(list);
                assertTrue(DBTrainInspection.add(info));
            }

            List<?> read(boolean uploaded) {
                return (List<?>) DBTrainInspection.getByIsUpload(uploaded);
            }

            String id(Object record) {
                return ((WSTrainInfo) record).getTrainMaster().getMASTER_ID();
            }

            int slaves(Object record) {
                return ((WSTrainInfo) record).getTrainSlave().size();
            }

            void deleteList(Object records) {
                DBTrainInspection.deleteByList(records);
            }

            void deleteAll() {
                DBTrainInspection.deleteAll();
            }

            long slaveRows() {
                return session.getTB_RSI_TRAIN_SLAVEDao().count();
            }
        }, true);
    }

    @Test
    public void greaseStainInspections() {
        // Grease-stain inspections use the same pattern again, with slave ids equal to the master
        // id plus the index.
        checkOneKeyDelete(new Kind() {
            void save(String id, boolean uploaded, int slaves) {
                TB_RSI_CLINGAGE_MASTER master = new TB_RSI_CLINGAGE_MASTER();
                master.setMASTER_ID(id);
                master.setINSERT_DATE(new Date());
                master.setIS_UPLOAD(uploaded);
                WSClingageInfo info = new WSClingageInfo();
                info.setClingageMaster(master);
                List<TB_RSI_CLINGAGE_SLAVE> list = new ArrayList<TB_RSI_CLINGAGE_SLAVE>();
                for (int i = 0; i < slaves; i++) {
                    TB_RSI_CLINGAGE_SLAVE slave = new TB_RSI_CLINGAGE_SLAVE();
                    slave.setSLAVE_ID(id + i);
                    slave.setMASTER_ID(id);
                    slave.setINSERT_DATE(new Date());
                    list.add(slave);
                }
                info.setClingageSlave(list);
                assertTrue(DBClingage.add(info));
            }

            List<?> read(boolean uploaded) {
                return (List<?>) DBClingage.getByIsUpload(uploaded);
            }

            String id(Object record) {
                return ((WSClingageInfo) record).getClingageMaster().getMASTER_ID();
            }

            int slaves(Object record) {
                return ((WSClingageInfo) record).getClingageSlave().size();
            }

            void deleteList(Object records) {
                DBClingage.deleteByList(records);
            }

            void deleteAll() {
                DBClingage.deleteAll();
            }

            long slaveRows() {
                return session.getTB_RSI_CLINGAGE_SLAVEDao().count();
            }
        }, true);
    }

    @Test
    public void mealCleanings() {
        // Meal cleanings use an instance presenter and id-taking bean constructors, like car
        // cleanings but without a type.
        final DBFoodServer db = new DBFoodServer();
        checkOneKeyDelete(new Kind() {
            void save(String id, boolean uploaded, int slaves) {
                TB_CLN_MEAL_MASTER master = new TB_CLN_MEAL_MASTER(id);
                master.setDEPART_DATE(new Date());
                master.setINSERT_DATE(new Date());
                master.setIS_UPLOAD(uploaded);
                FoodServerInfo info = new FoodServerInfo();
                info.setMealMaster(master);
                List<TB_CLN_MEAL_SLAVE> list = new ArrayList<TB_CLN_MEAL_SLAVE>();
                for (int i = 0; i < slaves; i++) {
                    TB_CLN_MEAL_SLAVE slave = new TB_CLN_MEAL_SLAVE(id + i);
                    slave.setMASTER_ID(id);
                    slave.setSCORE_ACTUAL(i);
                    list.add(slave);
                }
                info.setMealSlave(list);
                assertTrue(db.add(info));
            }

            List<?> read(boolean uploaded) {
                return (List<?>) db.getDataByIsUpload(uploaded);
            }

            String id(Object record) {
                return ((FoodServerInfo) record).getMealMaster().getMASTER_ID();
            }

            int slaves(Object record) {
                return ((FoodServerInfo) record).getMealSlave().size();
            }

            void deleteList(Object records) {
                db.deleteByList(records);
            }

            void deleteAll() {
                db.deleteAll();
            }

            long slaveRows() {
                return session.getTB_CLN_MEAL_SLAVEDao().count();
            }
        }, true);
    }

    @Test
    public void beddingHandovers() {
        // Bedding handovers keep their master and slaves in a WSBedding, saved and deleted
        // together through DBBedding.
        final DBBedding db = new DBBedding();
        checkOneKeyDelete(new Kind() {
            void save(String id, boolean uploaded, int slaves) {
                TB_CLN_BEDDING_MASTER master = new TB_CLN_BEDDING_MASTER(id);
                master.setDEPART_DATE(new Date());
                master.setINSERT_DATE(new Date());
                master.setIS_UPLOAD(uploaded);
                WSBedding info = new WSBedding();
                info.setBeddingConnectMaster(master);
                List<TB_CLN_BEDDING_SLAVE> list = new ArrayList<TB_CLN_BEDDING_SLAVE>();
                for (int i = 0; i < slaves; i++) {
                    TB_CLN_BEDDING_SLAVE slave = new TB_CLN_BEDDING_SLAVE(id + i);
                    slave.setMASTER_ID(id);
                    slave.setREAL_NUMBER(i);
                    list.add(slave);
                }
                info.setBeddingConnectSlave(list);
                assertTrue(db.add(info));
            }

            List<?> read(boolean uploaded) {
                return (List<?>) db.getDataByIsUpload(uploaded);
            }

            String id(Object record) {
                return ((WSBedding) record).getBeddingConnectMaster().getMASTER_ID();
            }

            int slaves(Object record) {
                return ((WSBedding) record).getBeddingConnectSlave().size();
            }

            void deleteList(Object records) {
                db.deleteByList(records);
            }

            void deleteAll() {
                db.deleteAll();
            }

            long slaveRows() {
                return session.getTB_CLN_BEDDING_SLAVEDao().count();
            }
        }, true);
    }
}
