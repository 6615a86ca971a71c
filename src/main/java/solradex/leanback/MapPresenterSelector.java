/*
 * Looks up a presenter by the key the KeyMapper returns, which is the item itself until
 * setKeyMapper replaces the mapper. An item whose key has no entry gets null.
 */
package solradex.leanback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Picks the Presenter registered for the key that a KeyMapper finds for an item (by default the
 * item itself).
 */
public class MapPresenterSelector extends PresenterSelector {

    public interface KeyMapper {
        Object findKeyWithValue(Object item);
    }

    private final Map<Object, Presenter> mPresenters = new LinkedHashMap<>();
    private KeyMapper mKeyMapper = new KeyMapper() {
        @Override
        public Object findKeyWithValue(Object item) {
            return item;
        }
    };

    public MapPresenterSelector addPresenter(Object key, Presenter presenter) {
        // A second presenter for an equal key replaces the first but keeps that key's original
        // place in getPresenters order.
        mPresenters.put(key, presenter);
        return this;
    }

    public MapPresenterSelector setKeyMapper(KeyMapper keyMapper) {
        mKeyMapper = keyMapper;
        return this;
    }

    @Override
    public Presenter getPresenter(Object item) {
        return mPresenters.get(mKeyMapper.findKeyWithValue(item));
    }

    @Override
    public Presenter[] getPresenters() {
        return mPresenters.values().toArray(new Presenter[0]);
    }
}
