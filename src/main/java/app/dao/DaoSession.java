/*
 * Builds the per-session DAOs. For each of CategoryTextDao and QuotesDao it creates a new
 * DaoConfig from the master's entry, gives it an identity scope of the requested type, constructs
 * the DAO on it and registers the DAO under its entity class, with DefaultItem for CategoryTextDao
 * and Quote for QuotesDao. The public fields expose both configs and DAOs to callers.
 */
package app.dao;

import com.ixvenex.dao.CategoryTextDao;
import com.ixvenex.dao.QuotesDao;

import app.model.DefaultItem;
import app.model.Quote;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    public final DaoConfig categoryTextDaoConfig;
    public final DaoConfig quotesDaoConfig;
    public final CategoryTextDao categoryTextDao;
    public final QuotesDao quotesDao;

    public DaoSession(Database db, IdentityScopeType scopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
        super(db);
        // Precondition: the map holds entries for both CategoryTextDao.class and QuotesDao.class,
        // as DaoMaster's constructor puts them.
        DaoConfig categoryTextConfig = new DaoConfig(map.get(CategoryTextDao.class));
        this.categoryTextDaoConfig = categoryTextConfig;
        // The scope is set on the session's own config before the DAO is constructed with it.
        categoryTextConfig.initIdentityScope(scopeType);
        DaoConfig quotesConfig = new DaoConfig(map.get(QuotesDao.class));
        this.quotesDaoConfig = quotesConfig;
        quotesConfig.initIdentityScope(scopeType);
        CategoryTextDao categoryTextDao = new CategoryTextDao(categoryTextConfig, this);
        this.categoryTextDao = categoryTextDao;
        QuotesDao quotesDao = new QuotesDao(quotesConfig, this);
        this.quotesDao = quotesDao;
        // registerDao maps each entity class to its DAO, so the session's generic entity methods
        // can route DefaultItem and Quote objects to the right table.
        registerDao(DefaultItem.class, categoryTextDao);
        registerDao(Quote.class, quotesDao);
    }

}
