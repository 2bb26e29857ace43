/*
 * Holds the member level response: the user's own totals and level in Uinfo, plus every level in
 * Levels. Both nested types are Serializable, which the outer Serializable class needs for its
 * fields. Values are read only through getters.
 */
package com.ixvera.healthymall.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的会员等级：用户的消费、返利与等级，以及全部等级
 */
public class LevelBean implements Serializable {
    private Uinfo uinfo;
    private List<Levels> levels;

    public Uinfo getUinfo() {
        return uinfo;
    }

    public List<Levels> getLevels() {
        return levels;
    }

    public static class Uinfo implements Serializable {
        private String total_consumption_money;
        private String total_revenue_virtual_money;
        /**
         * An int level; this class does not link it to the id or levelid of any entry in levels.
         */
        private int user_level;

        public String getTotal_consumption_money() {
            return total_consumption_money;
        }

        public String getTotal_revenue_virtual_money() {
            return total_revenue_virtual_money;
        }

        public int getUser_level() {
            return user_level;
        }
    }

    public static class Levels implements Serializable {
        private int id;
        /**
         * A separate value from id, and both come from the response.
         */
        private int levelid;
        private String name;
        private String instruction;

        public int getId() {
            return id;
        }

        public int getLevelid() {
            return levelid;
        }

        public String getName() {
            return name;
        }

        public String getInstruction() {
            return instruction;
        }
    }
}
