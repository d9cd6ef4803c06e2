// STAND-IN for the outside promotion SDK's listener type (cross-promotion of the maker's apps).
package promotion;

import java.util.ArrayList;

public interface PromotionListener {
    void onPromotionsLoaded(ArrayList promotions);
}
