/*
 * Holds the same three fields as SubMemoryModel and is built either from type alone or from all
 * three values.
 */
package tai.brain.twister.entity;

public class SubModel {
    private Integer checkPos;
    private int isRight;
    private int type;

    /**
     * Leaves checkPos null and isRight 0 until their setters are called.
     */
    public SubModel(int type) {
        this.type = type;
    }

    public SubModel(Integer checkPos, int isRight, int type) {
        this.checkPos = checkPos;
        this.isRight = isRight;
        this.type = type;
    }

    public Integer getCheckPos() {
        return checkPos;
    }

    public int getIsRight() {
        return isRight;
    }

    public int getType() {
        return type;
    }

    /**
     * This setter and setIsRight return void, so only setType can start or continue a chain.
     */
    public void setCheckPos(Integer checkPos) {
        this.checkPos = checkPos;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public SubModel setType(int type) {
        this.type = type;
        return this;
    }
}
