/*
 * Holds an in-memory list of selected medicines for each consultation id, with no two entries
 * sharing a medicine id. Every access goes through getMedGuideListByConsultId, which creates and
 * stores an empty list for an unseen id, so lookups never return null. add, remove and clear are
 * synchronized on the instance. getList returns the stored list itself, so changes made through it
 * show up in the repo.
 */
package com.brivarex.doctor.service.mvp.model.memory;

import com.annimon.stream.Stream;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedGuideMedicineRepo {

    static MedGuideMedicineRepo instance;
    private Map<Integer, List<MedGuideMedicine>> medicineListMap = new HashMap<>();

    /**
     * Created lazily on the first call.
     */
    public static MedGuideMedicineRepo getInstance() {
        if (instance == null) {
            instance = new MedGuideMedicineRepo();
        }
        return instance;
    }


    /**
     * Returns without adding when that consultation's list already has an entry whose medicine id
     * equals this medicine's id.
     */
    public synchronized void add(Integer consultId, MedGuideMedicine medicine) {
        if (alreadyAdded(consultId, medicine)) {
            return;
        }
        getMedGuideListByConsultId(consultId).add(medicine);
    }

    /**
     * Removes the first entry with a matching medicine id. Nothing happens when there is none.
     */
    public synchronized void remove(Integer consultId, Integer medicineId) {
        MedGuideMedicine medGuideMedicine = findMedicine(consultId, medicineId);
        if (medGuideMedicine != null) {
            getMedGuideListByConsultId(consultId).remove(medGuideMedicine);
        }
    }

    public List<MedGuideMedicine> getList(Integer consultId) {
        return getMedGuideListByConsultId(consultId);
    }

    public synchronized void clear(Integer consultId) {
        getMedGuideListByConsultId(consultId).clear();
    }

    private boolean alreadyAdded(Integer consultId, MedGuideMedicine medGuideMedicine) {
        return findMedicine(consultId, medGuideMedicine.getMedicine_id()) != null;
    }

    public boolean alreadyAdded(Integer consultId, Integer medicineId) {
        return findMedicine(consultId, medicineId) != null;
    }

    /**
     * Returns the first entry whose medicine id equals the given id, or null when there is no
     * match.
     */
    private MedGuideMedicine findMedicine(Integer consultId, Integer medicineId) {
        return Stream.of(getMedGuideListByConsultId(consultId))
                .filter(medGuideMedicine -> medGuideMedicine.getMedicine_id()
                        .equals(medicineId))
                .findFirst()
                .orElse(null);
    }

    /**
     * Read-only calls such as getList and alreadyAdded also insert an empty list for a new
     * consultation id.
     */
    private List<MedGuideMedicine> getMedGuideListByConsultId(Integer consultId) {
        List<MedGuideMedicine> list = medicineListMap.get(consultId);
        if (list == null) {
            list = new ArrayList<>();
            medicineListMap.put(consultId, list);
        }
        return list;
    }
}
