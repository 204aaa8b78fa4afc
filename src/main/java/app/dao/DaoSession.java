package app.dao;

import com.ixvenex.dao.CategoryTextDao;
import com.ixvenex.dao.QuotesDao;

import app.model.DefaultItem;
import app.model.Quote;

import j.a.a.h.d_2;

import java.util.Map;

public class DaoSession extends j.a.a.c_2 {
    public final j.a.a.i.a categoryTextDaoConfig;
    public final j.a.a.i.a quotesDaoConfig;
    public final CategoryTextDao categoryTextDao;
    public final QuotesDao quotesDao;

    public DaoSession(j.a.a.g.a db, d_2 scopeType, Map<Class<? extends j.a.a.a<?, ?>>, j.a.a.i.a> map) {
        super(db);
        // Both DAO classes must be keys in the map passed in.
        j.a.a.i.a categoryTextConfig = new j.a.a.i.a(map.get(CategoryTextDao.class));
        this.categoryTextDaoConfig = categoryTextConfig;
        categoryTextConfig.a(scopeType);
        j.a.a.i.a quotesConfig = new j.a.a.i.a(map.get(QuotesDao.class));
        this.quotesDaoConfig = quotesConfig;
        quotesConfig.a(scopeType);
        // DAOs are built only after their configs have received scopeType.
        CategoryTextDao categoryTextDao = new CategoryTextDao(categoryTextConfig, this);
        this.categoryTextDao = categoryTextDao;
        QuotesDao quotesDao = new QuotesDao(quotesConfig, this);
        this.quotesDao = quotesDao;
        // Entity classes map to their DAOs; DefaultItem is paired with CategoryTextDao.
        a.put(DefaultItem.class, categoryTextDao);
        a.put(Quote.class, quotesDao);
    }

}
