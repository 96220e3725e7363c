-- englishstudy.db: lessons and quizzes, grammar theory list, quotations, essays, irregular verbs,
-- reading comprehension. Copied into the app's databases folder at first start.
PRAGMA user_version = 1;

-- subjectid: 1-3 levels A-C, 4 TOEFL, 7 TOEIC; rate: 0 not taken, -1 failed, 1-3 stars
CREATE TABLE lesson (_id INTEGER PRIMARY KEY, name TEXT, rate INTEGER DEFAULT 0, subjectid INTEGER);
-- right: 1-4, the number of the correct answer as1..as4
CREATE TABLE question (question TEXT, as1 TEXT, as2 TEXT, as3 TEXT, as4 TEXT, right INTEGER, lessonid INTEGER);
-- one row per lesson taken: total questions, right answers (score)
CREATE TABLE result (id INTEGER PRIMARY KEY, total INTEGER, score INTEGER, lessonid INTEGER, time TEXT);
-- _id is also the page name grammar_theory/<_id>.htm in the assets
CREATE TABLE theory (_id INTEGER PRIMARY KEY, title TEXT);
-- title is the quotation, meaning its Vietnamese translation; subjectid 1-25 (QuotationActivity)
CREATE TABLE quotations (_id INTEGER PRIMARY KEY, title TEXT, meaning TEXT, author TEXT, subjectid INTEGER);
-- content is HTML
CREATE TABLE essay (_id INTEGER PRIMARY KEY, title TEXT, content TEXT);
CREATE TABLE irregularverb (verb1 TEXT, verb2 TEXT, verb3 TEXT);
-- a reading passage (content is HTML) and its questions, same columns as question
CREATE TABLE reading (_id INTEGER PRIMARY KEY, title TEXT, content TEXT);
CREATE TABLE reading_question (question TEXT, as1 TEXT, as2 TEXT, as3 TEXT, as4 TEXT, right INTEGER, readingid INTEGER);

INSERT INTO lesson (_id, name, rate, subjectid) VALUES
 (1, 'Test 1: Present simple', 0, 1),
 (2, 'Test 2: Articles and plurals', 0, 1),
 (3, 'Test 1: Past simple and past continuous', 0, 2),
 (4, 'Test 2: Comparatives and superlatives', 0, 2),
 (5, 'Test 1: Conditionals and wishes', 0, 3),
 (6, 'Test 2: Passive voice and reported speech', 0, 3),
 (7, 'TOEFL 1: Structure', 0, 4),
 (8, 'TOEFL 2: Vocabulary', 0, 4),
 (9, 'TOEIC Part 5: Test 1', 0, 7),
 (10, 'TOEIC Part 5: Test 2', 0, 7);

INSERT INTO question (question, as1, as2, as3, as4, right, lessonid) VALUES
 ('She ___ to school every day.', 'go', 'goes', 'going', 'gone', 2, 1),
 ('They ___ students.', 'am', 'is', 'are', 'be', 3, 1),
 ('___ you like coffee?', 'Do', 'Does', 'Are', 'Is', 1, 1),
 ('My father ___ not work on Sundays.', 'do', 'does', 'is', 'are', 2, 1),
 ('Water ___ at 100 degrees Celsius.', 'boil', 'boils', 'is boiling', 'boiled', 2, 1),

 ('It takes ___ hour to get there by bus.', 'a', 'an', 'two', 'some', 2, 2),
 ('There are three ___ in the garden.', 'child', 'childs', 'children', 'childrens', 3, 2),
 ('___ sun rises in the east.', 'A', 'An', 'The', 'Some', 3, 2),
 ('I need two ___ of bread.', 'loaf', 'loafs', 'loaves', 'loave', 3, 2),
 ('She bought ___ umbrella yesterday.', 'a', 'an', 'two', 'many', 2, 2),

 ('I ___ TV when the phone rang.', 'watched', 'was watching', 'am watching', 'have watched', 2, 3),
 ('We ___ to Paris last summer.', 'go', 'have gone', 'went', 'were going', 3, 3),
 ('She didn''t ___ the answer.', 'knew', 'know', 'known', 'knows', 2, 3),
 ('While they ___ dinner, the lights went out.', 'has', 'were having', 'are having', 'have', 2, 3),
 ('When ___ you buy that car? - Last year.', 'do', 'did', 'were', 'have', 2, 3),

 ('This box is ___ than that one.', 'heavy', 'heavier', 'heaviest', 'more heavy', 2, 4),
 ('Everest is the ___ mountain in the world.', 'high', 'higher', 'highest', 'most high', 3, 4),
 ('My sister is ___ than me at maths.', 'good', 'better', 'best', 'more good', 2, 4),
 ('This is the ___ film I have ever seen.', 'bad', 'worse', 'worst', 'baddest', 3, 4),
 ('A car is ___ than a bicycle.', 'expensiver', 'more expensive', 'most expensive', 'expensive', 2, 4),

 ('If I ___ you, I would accept the offer.', 'am', 'was being', 'were', 'will be', 3, 5),
 ('If it rains tomorrow, we ___ at home.', 'would have stayed', 'will stay', 'would stay', 'stayed', 2, 5),
 ('If she had studied harder, she ___ the exam.', 'would pass', 'will pass', 'would have passed', 'passed', 3, 5),
 ('Unless you hurry, you ___ the bus.', 'missed', 'will miss', 'would miss', 'had missed', 2, 5),
 ('I wish I ___ more free time.', 'have', 'had', 'will have', 'am having', 2, 5),

 ('The bridge ___ in 1990.', 'built', 'was built', 'has built', 'is building', 2, 6),
 ('English ___ in many countries.', 'speaks', 'is spoken', 'is speaking', 'spoke', 2, 6),
 ('She said that she ___ tired.', 'is being', 'were', 'was', 'be', 3, 6),
 ('He asked me where I ___.', 'do I live', 'lived', 'did I live', 'am I living', 2, 6),
 ('The letters ___ yet.', 'haven''t been sent', 'haven''t sent', 'didn''t send', 'aren''t sending', 1, 6),

 ('Not until the 1950s ___ widely available.', 'television became', 'did television become', 'became television', 'television did become', 2, 7),
 ('The Nile is ___ river in the world.', 'longest', 'the longest', 'longer', 'the longer', 2, 7),
 ('Rarely ___ such a beautiful sunset.', 'I have seen', 'have I seen', 'I saw', 'seen I have', 2, 7),
 ('The teacher, together with her students, ___ visiting the museum today.', 'are', 'is', 'were', 'have been', 2, 7),
 ('Neither the manager nor the employees ___ aware of the problem.', 'was', 'is', 'were', 'has been', 3, 7),

 ('The word <b>abundant</b> is closest in meaning to', 'plentiful', 'rare', 'ancient', 'fragile', 1, 8),
 ('The word <b>diminish</b> is closest in meaning to', 'increase', 'decrease', 'describe', 'destroy', 2, 8),
 ('The word <b>crucial</b> is closest in meaning to', 'simple', 'harmful', 'essential', 'optional', 3, 8),
 ('The word <b>reluctant</b> is closest in meaning to', 'eager', 'unwilling', 'careless', 'proud', 2, 8),
 ('The word <b>conceal</b> is closest in meaning to', 'reveal', 'hide', 'build', 'explain', 2, 8),

 ('Please submit your expense report ___ Friday.', 'by', 'until', 'since', 'during', 1, 9),
 ('The meeting has been ___ until next Monday.', 'postponed', 'postpone', 'postponing', 'postpones', 1, 9),
 ('Ms. Lee is responsible ___ training new staff.', 'of', 'for', 'to', 'with', 2, 9),
 ('All employees must wear ___ identification badges at all times.', 'they', 'them', 'their', 'theirs', 3, 9),
 ('The new software is ___ easier to use than the old version.', 'much', 'very', 'many', 'more', 1, 9),

 ('Our sales increased ___ 15 percent last quarter.', 'by', 'at', 'on', 'for', 1, 10),
 ('The manager asked us to complete the report as ___ as possible.', 'quick', 'quickly', 'quicker', 'quickest', 2, 10),
 ('___ the heavy traffic, she arrived at the office on time.', 'Although', 'Despite', 'Because', 'Even', 2, 10),
 ('The package was ___ delivered to the wrong address.', 'accident', 'accidental', 'accidentally', 'accidents', 3, 10),
 ('If you have any questions, please do not hesitate to ___ me.', 'contact', 'contacting', 'contacted', 'contacts', 1, 10);

INSERT INTO theory (_id, title) VALUES
 (1, 'Thì hiện tại đơn (Present simple)'),
 (2, 'Thì quá khứ đơn (Past simple)'),
 (3, 'Mạo từ a, an, the (Articles)');

INSERT INTO quotations (_id, title, meaning, author, subjectid) VALUES
 (1, 'Life is what happens when you''re busy making other plans.', 'Cuộc sống là những gì xảy ra khi bạn đang bận rộn lập những kế hoạch khác.', 'John Lennon', 1),
 (2, 'In three words I can sum up everything I''ve learned about life: it goes on.', 'Tôi có thể tóm tắt mọi điều tôi đã học được về cuộc sống trong ba từ: nó vẫn tiếp diễn.', 'Robert Frost', 1),
 (3, 'The unexamined life is not worth living.', 'Một cuộc đời không được suy xét thì không đáng sống.', 'Socrates', 1),
 (4, 'Love all, trust a few, do wrong to none.', 'Hãy yêu thương mọi người, tin tưởng một số ít người và đừng làm hại ai.', 'William Shakespeare', 2),
 (5, 'The course of true love never did run smooth.', 'Con đường của tình yêu đích thực chưa bao giờ bằng phẳng.', 'William Shakespeare', 2),
 (6, 'Love is patient, love is kind.', 'Tình yêu thì nhẫn nại, tình yêu thì nhân hậu.', 'The Bible', 2),
 (7, 'A friend in need is a friend indeed.', 'Người bạn giúp ta lúc hoạn nạn mới là người bạn thật sự.', 'Proverb', 3);

INSERT INTO essay (_id, title, content) VALUES
 (1, 'My Hometown',
  '<p>I was born and grew up in a small town near the sea. It is not a famous place, but for me it is the most beautiful town in the world.</p>'
  || '<p>My hometown is quiet and peaceful. In the morning, fishermen bring their boats back to the harbour, and the market near the beach becomes busy with people buying fresh fish. In the afternoon, children play football on the sand while their parents sit and chat under the trees.</p>'
  || '<p>The people in my hometown are friendly and helpful. Everybody knows everybody, and neighbours often share food with one another.</p>'
  || '<p>Now I live and study in a big city, far from home. The city is exciting, but I often miss the fresh air, the sound of the waves and the warm smiles of the people in my hometown. Whenever I have a holiday, I go back there.</p>'),
 (2, 'The Benefits of Reading',
  '<p>In the age of television and the Internet, many young people read fewer books than before. However, reading still brings us many benefits.</p>'
  || '<p>First, reading helps us gain knowledge. Books can teach us about history, science, other cultures and almost any subject we are interested in.</p>'
  || '<p>Second, reading improves our language skills. When we read, we learn new words and see how good writers build sentences, so our own speaking and writing become better.</p>'
  || '<p>Finally, reading is a good way to relax. A good story can take us away from our daily worries and help us understand other people''s lives and feelings.</p>'
  || '<p>In conclusion, reading is a useful and enjoyable habit. Everyone should try to spend some time reading every day.</p>');

INSERT INTO irregularverb (verb1, verb2, verb3) VALUES
 ('be', 'was/were', 'been'),
 ('begin', 'began', 'begun'),
 ('break', 'broke', 'broken'),
 ('bring', 'brought', 'brought'),
 ('buy', 'bought', 'bought'),
 ('choose', 'chose', 'chosen'),
 ('come', 'came', 'come'),
 ('do', 'did', 'done'),
 ('drink', 'drank', 'drunk'),
 ('eat', 'ate', 'eaten'),
 ('go', 'went', 'gone'),
 ('have', 'had', 'had'),
 ('know', 'knew', 'known'),
 ('see', 'saw', 'seen'),
 ('take', 'took', 'taken'),
 ('write', 'wrote', 'written');

INSERT INTO reading (_id, title, content) VALUES
 (1, 'Honeybees',
  '<h3>Honeybees</h3>'
  || '<p>Honeybees live in large groups called colonies. A colony can contain tens of thousands of bees, but only one of them is the queen. The queen''s main job is to lay eggs; in summer she may lay up to 1,500 eggs a day.</p>'
  || '<p>Most of the other bees are workers, and all workers are female. They clean the hive, feed the young, build wax cells and collect nectar and pollen from flowers. The few male bees, called drones, do not collect food. Their only role is to mate with a young queen.</p>'
  || '<p>Bees turn nectar into honey and store it in the wax cells. In winter, when there are no flowers, the colony lives on the honey it has stored. Honeybees are also important to farmers: as they move from flower to flower, they carry pollen and help many crops to produce fruit.</p>'),
 (2, 'A Visit to the Countryside',
  '<h3>A Visit to the Countryside</h3>'
  || '<p>Last Saturday, Lan woke up early because she wanted to visit her grandparents in the countryside. She took the 7 o''clock bus and arrived at their village two hours later. Her grandmother was cooking lunch, and her grandfather was working in the garden.</p>'
  || '<p>In the afternoon, Lan helped her grandfather pick oranges, and then they all had tea under a big mango tree. Lan wanted to stay longer, but she had to go back to the city in the evening because she had an English test on Monday.</p>'
  || '<p>Before she left, her grandmother gave her a bag of oranges to share with her friends.</p>');

INSERT INTO reading_question (question, as1, as2, as3, as4, right, readingid) VALUES
 ('What is the passage mainly about?', 'How honey is sold', 'The life and work of honeybees', 'Flowers that bees like', 'How to keep bees at home', 2, 1),
 ('Which bees collect nectar and pollen?', 'The queen', 'The drones', 'The workers', 'All the bees', 3, 1),
 ('According to the passage, what does the colony eat in winter?', 'Flowers', 'Fresh pollen', 'Stored honey', 'Wax', 3, 1),
 ('Why are honeybees important to farmers?', 'They eat harmful insects', 'They help crops produce fruit', 'They build wax for farmers', 'They protect the fields', 2, 1),

 ('Why did Lan get up early on Saturday?', 'She had a test', 'She wanted to visit her grandparents', 'She had to go to work', 'She wanted to pick mangoes', 2, 2),
 ('What time did Lan arrive at the village?', 'At 7 o''clock', 'At 8 o''clock', 'At 9 o''clock', 'At 10 o''clock', 3, 2),
 ('What was Lan''s grandfather doing when she arrived?', 'Cooking lunch', 'Working in the garden', 'Drinking tea', 'Sleeping', 2, 2),
 ('Why did Lan return to the city in the evening?', 'She did not like the village', 'She had an English test on Monday', 'Her friends were waiting for her', 'There were no buses at night', 2, 2),
 ('What did her grandmother give her?', 'A bag of oranges', 'Some mangoes', 'A cup of tea', 'An English book', 1, 2);
