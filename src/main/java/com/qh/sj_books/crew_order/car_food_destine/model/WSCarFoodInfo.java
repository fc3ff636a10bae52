/*
 * Serializable pair of one car booking header and its detail rows, which GetCarFoodWebservice
 * builds per element of the response's "Data" array.
 */
package com.qh.sj_books.crew_order.car_food_destine.model;

import java.io.Serializable;
import java.util.List;

public class WSCarFoodInfo implements Serializable {
    /**
     * Both fields start as null and stay null unless the JSON mapping or a setter fills them, so
     * callers must null-check before use.
     */
    private TB_CREW_DESTINE_CAR CarFood = null;
    private List<TB_CREW_DESTINE_CAR_DETAIL> CarFoodDetails = null;

    public TB_CREW_DESTINE_CAR getCarFood() {
        return CarFood;
    }

    public void setCarFood(TB_CREW_DESTINE_CAR carFood) {
        CarFood = carFood;
    }

    public List<TB_CREW_DESTINE_CAR_DETAIL> getCarFoodDetails() {
        return CarFoodDetails;
    }

    public void setCarFoodDetails(List<TB_CREW_DESTINE_CAR_DETAIL> carFoodDetails) {
        CarFoodDetails = carFoodDetails;
    }
}
