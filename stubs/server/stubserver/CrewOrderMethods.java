/*
 * Part of the server stand-in (see StubServer): the crew food orders of crew_order. Car food
 * orders (TB_CREW_DESTINE_CAR under CAR_ID) with their meal rows (TB_CREW_DESTINE_CAR_DETAIL under
 * DETAIL_ID, tied by CAR_ID); crew food orders (WSCrewFood under FOOD_ID), BUS_TYPE 0 for the crew
 * food screens and 1 for the safety-production (SR) ones, whose SIGN_STATUS_FOOD steps from 0
 * (ordered) through 1 (passenger section), 2 (meal unit) to 3 (delivery signed). A second order of
 * the same train, day (and meal type) asks for a replace ("1"); the dictionaries of trains and
 * their meal units come from data.json (carFoodDics, crewFoodDics, srDepts).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

public class CrewOrderMethods implements Methods {
	static final String CAR = "TB_CREW_DESTINE_CAR";
	static final String CAR_DETAIL = "TB_CREW_DESTINE_CAR_DETAIL";
	static final String FOOD = "TB_CREW_DESTINE_FOOD";
	/** The train each user last reported (Update*DestineInfo), under its userCode. */
	static final String TRAIN = "TB_CREW_DESTINE_TRAIN";

	private static final String NO_ORDER = "订单不存在,请刷新";
	private static final String INCOMPLETE = "数据不完整(缺少主键或车次)";

	@Override
	public void register(final StubServer server) {
		final Store store = server.store();

		// ---- Car food (car_food_destine) ----
		// traincode: the train; Data: its TB_CREW_DESTINE_CAR_DIC.
		server.method("GetCarFoodDicInfo", p -> {
			JsonObject dic = carFoodDic(server, p.get("traincode"));
			return dic != null ? StubServer.ok(dic) : StubServer.error("未关联到餐车供餐信息");
		});
		// json: CAR_FOOD_DESTINE_INFO, the user's current train.
		server.method("UpdateCarFoodDestineInfo", p -> updateTrain(store, p.json("json")));
		// json: WSCarQueryParam; Data: a list of WSCarFoodInfo (CarFood, CarFoodDetails).
		server.method("GetCarFoodDestineInfo", p -> {
			JsonObject q = object(p.json("json"));
			List<JsonObject> orders = store.select(CAR,
					Store.between("CCRQ", Store.text(q, "startDateTime"), Store.text(q, "endDateTime"))
							.and(Store.eqIfGiven("CC", Store.text(q, "trainCode").toUpperCase())));
			orders.sort(Comparator.comparing(o -> Store.text(o, "CCRQ")));
			JsonArray list = new JsonArray();
			for (JsonObject order : orders) {
				JsonObject info = new JsonObject();
				info.add("CarFood", order);
				info.add("CarFoodDetails", StubServer.gson().toJsonTree(
						store.select(CAR_DETAIL, Store.eq("CAR_ID", Store.text(order, "CAR_ID")))));
				list.add(info);
			}
			return StubServer.ok(list);
		});
		// json: TB_CREW_DESTINE_CAR; type 0 a new or edited order, 1 its evaluation. An order
		// takes its per-meal counts from its train's dictionary entry (the app sends none).
		server.method("SaveCarFoodServerInfo2", p -> {
			JsonObject car = withMeals(server, object(p.json("json")));
			if (Store.text(car, "CAR_ID").isEmpty() || Store.text(car, "CC").isEmpty()) {
				return StubServer.error(INCOMPLETE);
			}
			if ("1".equals(p.get("type"))) {
				if (store.get(CAR, Store.text(car, "CAR_ID")) == null) {
					return StubServer.error(NO_ORDER);
				}
			} else if (!store.select(CAR, sameCarDay(car)).isEmpty()) {
				return message("1");
			}
			store.put(CAR, "CAR_ID", car);
			return message("保存成功");
		});
		// json: TB_CREW_DESTINE_CAR; takes the place of the train's other orders that day.
		server.method("ReplaceCarFoodServerInfo", p -> {
			JsonObject car = withMeals(server, object(p.json("json")));
			if (Store.text(car, "CAR_ID").isEmpty() || Store.text(car, "CC").isEmpty()) {
				return StubServer.error(INCOMPLETE);
			}
			for (JsonObject other : store.select(CAR, sameCarDay(car))) {
				deleteCar(store, Store.text(other, "CAR_ID"));
			}
			store.put(CAR, "CAR_ID", car);
			return message("替换成功");
		});
		// json: TB_CREW_DESTINE_CAR with the meal unit's signature.
		server.method("SignCarFoodServerInfo", p -> {
			JsonObject car = object(p.json("json"));
			JsonObject stored = store.get(CAR, Store.text(car, "CAR_ID"));
			if (stored == null) {
				return StubServer.error(NO_ORDER);
			}
			if ("1".equals(Store.text(stored, "SIGN_STATUS"))) {
				return StubServer.error("已签收.");
			}
			store.update(CAR, Store.eq("CAR_ID", Store.text(car, "CAR_ID")), Store.fields(car, "SIGN_STATUS",
					"MEAL_UNIT_MAN_CODE", "MEAL_UNIT_MAN_NAME", "MEAL_UNIT_MAN_SIGN", "MEAL_UNIT_MAN_SIGN_DATE"));
			return message("签收成功");
		});
		// json: TB_CREW_DESTINE_CAR; a signed order or one with meal rows stays.
		server.method("DelCarFoodDestineInfo", p -> {
			JsonObject stored = store.get(CAR, Store.text(object(p.json("json")), "CAR_ID"));
			if (stored == null) {
				return StubServer.error(NO_ORDER);
			}
			if ("1".equals(Store.text(stored, "SIGN_STATUS"))) {
				return StubServer.error("已确认,无法删除.");
			}
			if (!store.select(CAR_DETAIL, Store.eq("CAR_ID", Store.text(stored, "CAR_ID"))).isEmpty()) {
				return StubServer.error("已用餐,无法删除.");
			}
			deleteCar(store, Store.text(stored, "CAR_ID"));
			return message("删除成功");
		});
		// json: one TB_CREW_DESTINE_CAR_DETAIL of a stored order (new, edited or signed).
		server.method("SaveCarFoodDetailDestineInfo", p -> {
			JsonObject detail = object(p.json("json"));
			if (Store.text(detail, "DETAIL_ID").isEmpty() || store.get(CAR, Store.text(detail, "CAR_ID")) == null) {
				return StubServer.error(NO_ORDER);
			}
			store.put(CAR_DETAIL, "DETAIL_ID", detail);
			return message("保存成功");
		});
		// json: one TB_CREW_DESTINE_CAR_DETAIL; a signed row stays.
		server.method("DelCarFoodDetailDestineInfo", p -> {
			JsonObject stored = store.get(CAR_DETAIL, Store.text(object(p.json("json")), "DETAIL_ID"));
			if (stored == null) {
				return StubServer.error(NO_ORDER);
			}
			if ("1".equals(Store.text(stored, "SIGN_STATUS"))) {
				return StubServer.error("已签收,无法删除.");
			}
			store.delete(CAR_DETAIL, Store.eq("DETAIL_ID", Store.text(stored, "DETAIL_ID")));
			return message("删除成功");
		});

		// ---- Crew food (crew_food_destine, BUS_TYPE 0) ----
		// trainCode, cb (meal type code); Data: the DicInfo of that train and meal.
		server.method("GetFoodDestineDic", p -> {
			for (JsonObject dic : server.data("crewFoodDics")) {
				if (Store.text(dic, "CC").equalsIgnoreCase(p.get("trainCode"))
						&& Store.text(dic, "CB_CODE").equals(p.get("cb"))) {
					return StubServer.ok(dic);
				}
			}
			return StubServer.error("未关联到供餐信息");
		});
		// json: FOOD_DESTINE_INFO, the user's current train.
		server.method("UpdateDMFoodDestineInfo", p -> updateTrain(store, p.json("json")));
		// json: WSCrewFoodQueryParam; Data: DMFoodInfo (DESTINE_FOOD, DEPT_INFO).
		server.method("GetDMFoodDestineInfo", p -> {
			JsonObject data = new JsonObject();
			data.add("DESTINE_FOOD", StubServer.gson().toJsonTree(orders(store, object(p.json("json")), "0")));
			data.add("DEPT_INFO", mealUnits(server));
			return StubServer.ok(data);
		});
		// json: one WSCrewFood; type 0 the orderer's save, 1 the evaluation, 2 the meal unit's
		// sign, 3 the actual count: all but 0 change an order that is stored.
		server.method("SaveCrewFoodDestineInfo", p -> {
			JsonObject food = object(p.json("json"));
			if (Store.text(food, "FOOD_ID").isEmpty() || Store.text(food, "TRAIN_CODE").isEmpty()) {
				return StubServer.error(INCOMPLETE);
			}
			if (!"0".equals(p.get("type"))) {
				if (store.get(FOOD, Store.text(food, "FOOD_ID")) == null) {
					return StubServer.error(NO_ORDER);
				}
			} else if (!store.select(FOOD, sameFood(food)).isEmpty()) {
				return message("1");
			}
			store.put(FOOD, "FOOD_ID", dated(food));
			return message("保存成功");
		});
		// json: one WSCrewFood; takes the place of the same train, day and meal's other orders.
		server.method("ReplaceCrewFoodDestineInfo", p -> {
			JsonObject food = object(p.json("json"));
			if (Store.text(food, "FOOD_ID").isEmpty() || Store.text(food, "TRAIN_CODE").isEmpty()) {
				return StubServer.error(INCOMPLETE);
			}
			store.delete(FOOD, sameFood(food));
			store.put(FOOD, "FOOD_ID", dated(food));
			return message("替换成功");
		});
		// json: one WSCrewFood with the meal unit's sign (SIGN_STATUS_FOOD 1) or its undoing (0).
		server.method("SignDMFoodDestineInfo", p -> {
			JsonObject food = object(p.json("json"));
			if (store.update(FOOD, Store.eq("FOOD_ID", Store.text(food, "FOOD_ID")), Store.fields(food, "SIGN_STATUS_FOOD",
					"MEAL_UNIT_MAN_CONTENT", "MEAL_UNIT_MAN_CODE", "MEAL_UNIT_MAN_NAME", "MEAL_UNIT_MAN_DATE")) == 0) {
				return StubServer.error(NO_ORDER);
			}
			return message("签收成功");
		});
		// json: one WSCrewFood; an order that the meal unit signed stays.
		server.method("DelCrewFoodDestineInfo", p -> {
			JsonObject stored = store.get(FOOD, Store.text(object(p.json("json")), "FOOD_ID"));
			if (stored == null) {
				return StubServer.error(NO_ORDER);
			}
			if ("1".equals(Store.text(stored, "SIGN_STATUS_FOOD"))) {
				return StubServer.error("供餐单位已签收,无法删除..");
			}
			store.delete(FOOD, Store.eq("FOOD_ID", Store.text(stored, "FOOD_ID")));
			return message("删除成功");
		});

		// ---- Safety-production food (sr_food_destine, BUS_TYPE 1) ----
		// json: WSCrewFoodQueryParam; Data: RsFoodInfo (ORDER_FOOD, SEND_FOOD from status 2 on,
		// RS_DEPT, DEPT_INFO).
		server.method("GetSRFoodDestineInfo", p -> {
			List<JsonObject> orders = orders(store, object(p.json("json")), "1");
			List<JsonObject> send = new ArrayList<>();
			for (JsonObject order : orders) {
				if (status(order) >= 2) {
					send.add(order);
				}
			}
			JsonObject data = new JsonObject();
			data.add("ORDER_FOOD", StubServer.gson().toJsonTree(orders));
			data.add("SEND_FOOD", StubServer.gson().toJsonTree(send));
			data.add("RS_DEPT", StubServer.gson().toJsonTree(server.data("srDepts")));
			data.add("DEPT_INFO", mealUnits(server));
			return StubServer.ok(data);
		});
		// json: a list of WSCrewFood; type 0 a leader (until status 0), 1 the passenger section
		// (until status 1).
		server.method("SaveSRCrewFoodDestineInfo", p -> {
			List<JsonObject> foods = list(p.json("json"));
			int last = "1".equals(p.get("type")) ? 1 : 0;
			for (JsonObject food : foods) {
				if (Store.text(food, "FOOD_ID").isEmpty() || Store.text(food, "TRAIN_CODE").isEmpty()) {
					return StubServer.error(INCOMPLETE);
				}
				JsonObject stored = store.get(FOOD, Store.text(food, "FOOD_ID"));
				if (stored != null && status(stored) > last) {
					return StubServer.error("该订单已确认，无法修改..");
				}
			}
			for (JsonObject food : foods) {
				store.put(FOOD, "FOOD_ID", dated(food));
			}
			return message("保存成功");
		});
		// json: RSSignInfo; Data: the order as stored after the call (on a refusal, as it stands).
		server.method("SaveSRFoodDestineSignInfo", p -> {
			JsonObject sign = object(p.json("json"));
			JsonObject stored = store.get(FOOD, Store.text(sign, "ID"));
			if (stored == null) {
				return StubServer.error(NO_ORDER);
			}
			if (!sign(store, sign)) {
				return StubServer.reply(true, "订单状态已变化,请刷新..", stored);
			}
			return StubServer.reply(false, "1".equals(Store.text(sign, "SIGN_TYPE")) ? "签收成功" : "取消签收成功",
					store.get(FOOD, Store.text(sign, "ID")));
		});
		// json: a list of RSSignInfo; the orders at another step than their sign's are left.
		server.method("SaveSRFoodDestineSignInfoByMore", p -> {
			int count = 0;
			for (JsonObject sign : list(p.json("json"))) {
				if (store.get(FOOD, Store.text(sign, "ID")) != null && sign(store, sign)) {
					count++;
				}
			}
			return message("已签收" + count + "条");
		});
		// json: RSSignInfo (SIGN_TYPE 0, the order's STATUS as listed); Data: the order as it
		// stands when it stays.
		server.method("DelCrewFoodDestineSRInfo", p -> {
			JsonObject sign = object(p.json("json"));
			JsonObject stored = store.get(FOOD, Store.text(sign, "ID"));
			if (stored == null) {
				return StubServer.error(NO_ORDER);
			}
			if (status(stored) != status(sign) || status(stored) > 1) {
				return StubServer.reply(true, "该订单已签收，无法删除..", stored);
			}
			store.delete(FOOD, Store.eq("FOOD_ID", Store.text(stored, "FOOD_ID")));
			return message("删除成功");
		});
	}

	/** The dictionary entry of the train (data.json carFoodDics), or null. */
	private static JsonObject carFoodDic(StubServer server, String trainCode) {
		for (JsonObject dic : server.data("carFoodDics")) {
			if (Store.text(dic, "CC").equalsIgnoreCase(trainCode)) {
				return dic;
			}
		}
		return null;
	}

	/** The car order with the meal counts of its train's dictionary entry, where it has one. */
	private static JsonObject withMeals(StubServer server, JsonObject car) {
		JsonObject dic = carFoodDic(server, Store.text(car, "CC"));
		// Each order count with the dictionary field it comes from; the fourth (night) one is YXCS there.
		for (String[] count : new String[][]{{"ZCCS", "ZCCS"}, {"WCCS", "WCCS"}, {"WACCS", "WACCS"}, {"YCCS", "YXCS"}}) {
			if (dic != null && dic.has(count[1])) {
				car.add(count[0], dic.get(count[1]));
			}
		}
		return car;
	}

	/** Keeps the user's current train (CAR_FOOD_DESTINE_INFO or FOOD_DESTINE_INFO). */
	private static String updateTrain(Store store, JsonElement json) {
		JsonObject info = object(json);
		if (Store.text(info, "userCode").isEmpty()) {
			return StubServer.error("缺少用户信息");
		}
		info.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		store.put(TRAIN, "userCode", info);
		return message("更新成功");
	}

	/**
	 * The crew food orders of a bus type that a WSCrewFoodQueryParam takes in: the dining window,
	 * the train, and the unit (a meal unit sees the orders it supplies, others those that their
	 * unit or passenger section made), with queryUnit naming the other side.
	 */
	private static List<JsonObject> orders(Store store, JsonObject q, String busType) {
		final boolean foodUser = q.has("isFoodUser") && q.get("isFoodUser").getAsBoolean();
		String unit = Store.text(q, "unitCode");
		Predicate<JsonObject> mine = foodUser ? Store.eqIfGiven("MEAL_UNIT_CODE", unit)
				: Store.eqIfGiven("INSERT_DEPT_CODE", unit).or(Store.eq("PASSENGER_TRAFFIC_CODE", unit));
		final String other = Store.text(q, "queryUnit");
		List<JsonObject> list = store.select(FOOD, Store.eq("BUS_TYPE", busType)
				.and(Store.between("DINING_DATE", Store.text(q, "startDateTime"), Store.text(q, "endDateTime")))
				.and(Store.eqIfGiven("TRAIN_CODE", Store.text(q, "trainCode").toUpperCase()))
				.and(mine)
				.and(r -> other.isEmpty() || Store.text(r, foodUser ? "PASSENGER_TRAFFIC_NAME" : "MEAL_UNIT_NAME").contains(other)));
		list.sort(Comparator.comparing(r -> Store.text(r, "DINING_DATE")));
		return list;
	}

	/**
	 * Moves an SR order one step as its RSSignInfo says: a sign (SIGN_TYPE 1) to STATUS from the
	 * step before, stamping that step's signer; an undoing (0) back to STATUS from the step after,
	 * clearing the signer of the step left. False, and nothing changed, when the order stands at
	 * another step.
	 */
	private static boolean sign(Store store, JsonObject sign) {
		String id = Store.text(sign, "ID");
		JsonObject stored = store.get(FOOD, id);
		boolean isSign = "1".equals(Store.text(sign, "SIGN_TYPE"));
		int to = status(sign);
		if (status(stored) != (isSign ? to - 1 : to + 1) || to < 0 || to > 3) {
			return false;
		}
		JsonObject fields = new JsonObject();
		fields.addProperty("SIGN_STATUS_FOOD", to);
		fields.addProperty("UPDATE_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		int step = isSign ? to : to + 1;
		String[] signer = step == 1 ? new String[]{"ORDER_KYD_SIGN_MAN_CODE", "ORDER_KYD_SIGN_MAN_NAME", "ORDER_KYD_SIGN_DATE"}
				: step == 2 ? new String[]{"MEAL_UNIT_MAN_CODE", "MEAL_UNIT_MAN_NAME", "MEAL_UNIT_MAN_DATE"}
				: new String[]{"SEND_KYD_SIGN_MAN_CODE", "SEND_KYD_SIGN_MAN_NAME", "SEND_KYD_SIGN_DATE"};
		fields.addProperty(signer[0], isSign ? Store.text(sign, "SIGN_MAN_CODE") : "");
		fields.addProperty(signer[1], isSign ? Store.text(sign, "SIGN_MAN_NAME") : "");
		fields.addProperty(signer[2], isSign ? Store.text(sign, "SIGN_DATE") : "");
		store.update(FOOD, Store.eq("FOOD_ID", id), fields);
		return true;
	}

	/**
	 * The order with its dining date as a date column keeps it, single-spaced: the edit screens
	 * join the day and the time with a space after a day that may end in one.
	 */
	private static JsonObject dated(JsonObject food) {
		food.addProperty("DINING_DATE", Store.text(food, "DINING_DATE").trim().replaceAll("\\s+", " "));
		return food;
	}

	/** The other car orders of the same train and day. */
	private static Predicate<JsonObject> sameCarDay(JsonObject car) {
		String id = Store.text(car, "CAR_ID");
		return Store.eq("CC", Store.text(car, "CC")).and(Store.between("CCRQ", day(car, "CCRQ"), day(car, "CCRQ")))
				.and(r -> !Store.text(r, "CAR_ID").equals(id));
	}

	/** The other crew orders of the same bus type, train, dining day and meal type. */
	private static Predicate<JsonObject> sameFood(JsonObject food) {
		String id = Store.text(food, "FOOD_ID");
		return Store.eq("BUS_TYPE", Store.text(food, "BUS_TYPE")).and(Store.eq("TRAIN_CODE", Store.text(food, "TRAIN_CODE")))
				.and(Store.between("DINING_DATE", day(food, "DINING_DATE"), day(food, "DINING_DATE")))
				.and(Store.eq("MEAL_TYPE_CODE", Store.text(food, "MEAL_TYPE_CODE")))
				.and(r -> !Store.text(r, "FOOD_ID").equals(id));
	}

	private static void deleteCar(Store store, String carId) {
		store.delete(CAR_DETAIL, Store.eq("CAR_ID", carId));
		store.delete(CAR, Store.eq("CAR_ID", carId));
	}

	/** data.json's meal units (配餐单位 and canteens), as UserDeptInfo. */
	private static JsonArray mealUnits(StubServer server) {
		JsonArray list = new JsonArray();
		for (JsonObject dept : server.data("depts")) {
			String type = Store.text(dept, "dept_type_code");
			if (type.equals("10105") || type.equals("10107")) {
				dept.remove("menus");
				list.add(dept);
			}
		}
		return list;
	}

	private static int status(JsonObject record) {
		String text = Store.text(record, record.has("SIGN_STATUS_FOOD") ? "SIGN_STATUS_FOOD" : "STATUS");
		return text.isEmpty() ? 0 : Integer.parseInt(text);
	}

	private static String day(JsonObject record, String field) {
		String date = Store.text(record, field);
		return date.length() > 10 ? date.substring(0, 10) : date;
	}

	/** A success whose Message the app reads ("1" asks for a replace). */
	private static String message(String message) {
		return StubServer.reply(false, message, null);
	}

	private static JsonObject object(JsonElement json) {
		return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
	}

	/** The records sent: an array's objects, or the one object sent alone. */
	private static List<JsonObject> list(JsonElement json) {
		List<JsonObject> records = new ArrayList<>();
		if (json.isJsonArray()) {
			for (JsonElement e : json.getAsJsonArray()) {
				records.add(e.getAsJsonObject());
			}
		} else if (json.isJsonObject()) {
			records.add(json.getAsJsonObject());
		}
		return records;
	}
}
