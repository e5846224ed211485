/*
 * Holds which follow-up sections must be filled in, one boolean each for the four situation
 * sections plus follow_up_setting_is_require. Unlike most beans here it has setters, so code can
 * change the rules after they are loaded. The getters use the get prefix with the field names as
 * they stand. That lets the accessors match the snake_case keys, at the cost of the usual
 * is-prefix style for booleans.
 */
package com.selvovik.co.bean;

/** Which follow-up sections must be filled in; false unless the system data says otherwise. */
public class FollowUpSituationSetting {
    /**
     * Java booleans default to false, so a section counts as optional unless the data or a setter
     * says otherwise.
     */
    private boolean family_situation_is_require;
    private boolean debt_situation_is_require;
    private boolean collateral_situation_is_require;
    private boolean income_situation_is_require;
    /**
     * follow_up_setting_is_require is separate from the four section flags and can be set on its
     * own.
     */
    private boolean follow_up_setting_is_require;

    public boolean getFamily_situation_is_require() {
        return family_situation_is_require;
    }

    public void setFamily_situation_is_require(boolean family_situation_is_require) {
        this.family_situation_is_require = family_situation_is_require;
    }

    public boolean getDebt_situation_is_require() {
        return debt_situation_is_require;
    }

    public void setDebt_situation_is_require(boolean debt_situation_is_require) {
        this.debt_situation_is_require = debt_situation_is_require;
    }

    public boolean getCollateral_situation_is_require() {
        return collateral_situation_is_require;
    }

    public void setCollateral_situation_is_require(boolean collateral_situation_is_require) {
        this.collateral_situation_is_require = collateral_situation_is_require;
    }

    public boolean getIncome_situation_is_require() {
        return income_situation_is_require;
    }

    public void setIncome_situation_is_require(boolean income_situation_is_require) {
        this.income_situation_is_require = income_situation_is_require;
    }

    public boolean getFollow_up_setting_is_require() {
        return follow_up_setting_is_require;
    }

    public void setFollow_up_setting_is_require(boolean follow_up_setting_is_require) {
        this.follow_up_setting_is_require = follow_up_setting_is_require;
    }
}
