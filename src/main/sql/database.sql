-- Builds src/main/assets/data/database.db, the bundled database the app copies on first start
-- (see README). Tables as greenDAO's QuotesDao and CategoryTextDao read them; schema version 2.
-- Every quote here was written as sample data for this project.
CREATE TABLE "QUOTES" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT, "QUOTE" TEXT, "FAVOURITE" INTEGER NOT NULL, "CATEGORY" TEXT);
CREATE TABLE "CATEGORY_TEXT" ("INDEX" INTEGER NOT NULL, "TEXT" TEXT, "COUNT" INTEGER NOT NULL);

INSERT INTO QUOTES (QUOTE, FAVOURITE, CATEGORY) VALUES
  ('A friend is someone who remembers the small things you forgot to say.', 0, 'Friendship'),
  ('Good friends turn a long road into a short walk.', 0, 'Friendship'),
  ('Friendship is the quiet promise to show up again tomorrow.', 0, 'Friendship'),
  ('The best conversations start with a friend and no clock.', 0, 'Friendship'),
  ('A shared laugh is a bridge that holds more weight than it seems.', 0, 'Friendship'),
  ('Old friends know which of your silences need an answer.', 0, 'Friendship'),
  ('Keep the friends who make you braver, not smaller.', 0, 'Friendship'),
  ('An hour well spent is worth a day of waiting.', 0, 'Time'),
  ('Time does not wait, but it does reward those who start.', 0, 'Time'),
  ('The clock measures minutes; you decide what fills them.', 0, 'Time'),
  ('Yesterday is a lesson, today is the page you are writing.', 0, 'Time'),
  ('Slow mornings make for clear afternoons.', 0, 'Time'),
  ('There is always time for what you truly choose.', 0, 'Time'),
  ('Finished is better than perfect and still waiting.', 0, 'Work'),
  ('Small tasks done daily build the large things.', 0, 'Work'),
  ('Work with care and the work will care for you.', 0, 'Work'),
  ('A tidy desk is a quiet head.', 0, 'Work'),
  ('Rest is part of the job, not a break from it.', 0, 'Work'),
  ('A kind word costs nothing and is remembered for years.', 0, 'Kindness'),
  ('Be gentle with others; everyone carries something unseen.', 0, 'Kindness'),
  ('Kindness is strength that has learned to be patient.', 0, 'Kindness'),
  ('Hold the door, even when no one is watching.', 0, 'Kindness');

-- The largest category: sixty quotes, more than one page of fifty.
WITH openings(opening, o) AS (VALUES
    ('Courage', 1), ('A brave heart', 2), ('Every bold choice', 3),
    ('Quiet bravery', 4), ('Standing firm', 5), ('Trying once more', 6)),
  endings(ending, e) AS (VALUES
    ('begins where comfort ends.', 1), ('grows each time you face what you fear.', 2),
    ('is a habit, not a gift.', 3), ('speaks softly and keeps walking.', 4),
    ('turns a closed door into a question.', 5), ('needs no audience to be real.', 6),
    ('makes the next step lighter.', 7), ('is built one small decision at a time.', 8),
    ('outlasts the doubt that came before it.', 9), ('leaves a path for others to follow.', 10))
INSERT INTO QUOTES (QUOTE, FAVOURITE, CATEGORY)
  SELECT opening || ' ' || ending, 0, 'Courage' FROM openings, endings ORDER BY o, e;

-- COUNT is each category's number of quotes.
INSERT INTO CATEGORY_TEXT ("INDEX", TEXT, COUNT)
  SELECT idx, name, (SELECT COUNT(*) FROM QUOTES WHERE CATEGORY = name)
  FROM (SELECT 1 AS idx, 'Friendship' AS name UNION ALL SELECT 2, 'Courage'
        UNION ALL SELECT 3, 'Kindness' UNION ALL SELECT 4, 'Time' UNION ALL SELECT 5, 'Work');

PRAGMA user_version = 2;
