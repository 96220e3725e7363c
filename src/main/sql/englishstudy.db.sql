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
 (7, 'A friend in need is a friend indeed.', 'Người bạn giúp ta lúc hoạn nạn mới là người bạn thật sự.', 'Proverb', 3),
 (8, 'Three things in human life are important: the first is to be kind; the second is to be kind; and the third is to be kind.', 'Có ba điều quan trọng trong cuộc đời con người: thứ nhất là tử tế; thứ hai là tử tế; và thứ ba là tử tế.', 'Henry James', 4),
 (9, 'One kind word can warm three winter months.', 'Một lời nói tử tế có thể sưởi ấm cả ba tháng mùa đông.', 'Proverb', 4),
 (10, 'How far that little candle throws his beams! So shines a good deed in a naughty world.', 'Ngọn nến nhỏ kia tỏa sáng xa biết bao! Một việc làm tốt cũng tỏa sáng như thế giữa thế gian xấu xa.', 'William Shakespeare', 4),
 (11, 'Never trouble trouble till trouble troubles you.', 'Đừng tự chuốc lấy rắc rối khi rắc rối chưa tìm đến bạn.', 'Proverb', 5),
 (12, 'When sorrows come, they come not single spies, but in battalions.', 'Khi nỗi buồn đến, chúng không đến lẻ loi mà kéo đến thành từng đoàn.', 'William Shakespeare', 5),
 (13, 'It never rains but it pours.', 'Họa vô đơn chí.', 'Proverb', 5),
 (14, 'Brevity is the soul of wit.', 'Sự ngắn gọn là linh hồn của sự dí dỏm.', 'William Shakespeare', 6),
 (15, 'Against the assault of laughter nothing can stand.', 'Không gì có thể đứng vững trước sức tấn công của tiếng cười.', 'Mark Twain', 6),
 (16, 'Laughter is the best medicine.', 'Một nụ cười bằng mười thang thuốc bổ.', 'Proverb', 6),
 (17, 'Try not to become a man of success, but rather try to become a man of value.', 'Đừng cố gắng trở thành người thành đạt, mà hãy cố gắng trở thành người có giá trị.', 'Albert Einstein', 7),
 (18, 'Success is a lousy teacher. It seduces smart people into thinking they can''t lose.', 'Thành công là một người thầy tồi. Nó khiến những người thông minh lầm tưởng rằng họ không thể thất bại.', 'Bill Gates', 7),
 (19, 'Nothing succeeds like success.', 'Thành công này sẽ dẫn đến thành công khác.', 'Proverb', 7),
 (20, 'The only way to do great work is to love what you do.', 'Cách duy nhất để làm nên những việc lớn là yêu thích việc mình làm.', 'Steve Jobs', 8),
 (21, 'Far and away the best prize that life offers is the chance to work hard at work worth doing.', 'Phần thưởng quý giá nhất mà cuộc sống ban tặng chính là cơ hội được làm việc chăm chỉ cho một công việc đáng làm.', 'Theodore Roosevelt', 8),
 (22, 'All work and no play makes Jack a dull boy.', 'Chỉ làm việc mà không vui chơi sẽ khiến con người trở nên nhàm chán.', 'Proverb', 8),
 (23, 'Lost time is never found again.', 'Thời gian đã mất thì không bao giờ tìm lại được.', 'Benjamin Franklin', 9),
 (24, 'Better three hours too soon than a minute too late.', 'Thà đến sớm ba giờ còn hơn muộn một phút.', 'William Shakespeare', 9),
 (25, 'Time and tide wait for no man.', 'Thời gian và thủy triều không chờ đợi ai.', 'Proverb', 9),
 (26, 'If you tell the truth, you don''t have to remember anything.', 'Nếu bạn nói sự thật, bạn không cần phải nhớ bất cứ điều gì.', 'Mark Twain', 10),
 (27, 'And ye shall know the truth, and the truth shall make you free.', 'Các ngươi sẽ biết sự thật, và sự thật sẽ giải phóng các ngươi.', 'The Bible', 10),
 (28, 'Honesty is the best policy.', 'Trung thực là thượng sách.', 'Proverb', 10),
 (29, 'I disapprove of what you say, but I will defend to the death your right to say it.', 'Tôi không tán thành điều bạn nói, nhưng tôi sẽ bảo vệ đến cùng quyền được nói của bạn.', 'Evelyn Beatrice Hall', 11),
 (30, 'To err is human, to forgive divine.', 'Sai lầm là bản chất của con người, tha thứ là phẩm chất thần thánh.', 'Alexander Pope', 11),
 (31, 'Live and let live.', 'Hãy sống và để người khác được sống.', 'Proverb', 11),
 (32, 'In this world nothing can be said to be certain, except death and taxes.', 'Trên đời này không có gì là chắc chắn, ngoại trừ cái chết và thuế.', 'Benjamin Franklin', 12),
 (33, 'Taxes are what we pay for civilized society.', 'Thuế là cái giá chúng ta trả cho một xã hội văn minh.', 'Oliver Wendell Holmes Jr.', 12),
 (34, 'The power to tax involves the power to destroy.', 'Quyền đánh thuế bao hàm cả quyền hủy diệt.', 'John Marshall', 12),
 (35, 'A bank is a place where they lend you an umbrella in fair weather and ask for it back when it begins to rain.', 'Ngân hàng là nơi cho bạn mượn ô khi trời đẹp và đòi lại khi trời bắt đầu mưa.', 'Robert Frost', 13),
 (36, 'Neither a borrower nor a lender be; for loan oft loses both itself and friend.', 'Đừng đi vay cũng đừng cho vay, vì cho vay thường mất cả tiền lẫn bạn.', 'William Shakespeare', 13),
 (37, 'Don''t put all your eggs in one basket.', 'Đừng bỏ tất cả trứng vào một giỏ.', 'Proverb', 13),
 (38, 'The first thing we do, let''s kill all the lawyers.', 'Việc đầu tiên chúng ta làm là giết hết bọn luật sư.', 'William Shakespeare', 14),
 (39, 'A man who is his own lawyer has a fool for his client.', 'Người tự làm luật sư cho mình là người có một thân chủ ngốc nghếch.', 'Proverb', 14),
 (40, 'Injustice anywhere is a threat to justice everywhere.', 'Bất công ở bất cứ nơi đâu cũng là mối đe dọa đối với công lý ở mọi nơi.', 'Martin Luther King Jr.', 14),
 (41, 'There is only one happiness in this life, to love and be loved.', 'Trong cuộc đời này chỉ có một hạnh phúc duy nhất, đó là yêu và được yêu.', 'George Sand', 15),
 (42, 'Happiness is a warm puppy.', 'Hạnh phúc là một chú cún con ấm áp.', 'Charles M. Schulz', 15),
 (43, 'Money can''t buy happiness.', 'Tiền không mua được hạnh phúc.', 'Proverb', 15),
 (44, 'Be careful what you wish for.', 'Hãy cẩn thận với những gì bạn mong ước.', 'Proverb', 16),
 (45, 'If wishes were horses, beggars would ride.', 'Nếu ước gì được nấy thì kẻ ăn xin cũng có ngựa mà cưỡi.', 'Proverb', 16),
 (46, 'Thy wish was father, Harry, to that thought.', 'Harry à, chính mong ước của con đã sinh ra ý nghĩ ấy.', 'William Shakespeare', 16),
 (47, 'Happy families are all alike; every unhappy family is unhappy in its own way.', 'Các gia đình hạnh phúc đều giống nhau; mỗi gia đình bất hạnh lại bất hạnh theo cách riêng của nó.', 'Leo Tolstoy', 17),
 (48, 'Blood is thicker than water.', 'Một giọt máu đào hơn ao nước lã.', 'Proverb', 17),
 (49, 'East or West, home is best.', 'Dù đi đâu, nhà vẫn là nơi tốt nhất.', 'Proverb', 17),
 (50, 'Charm is a way of getting the answer yes without having asked any clear question.', 'Sự duyên dáng là cách nhận được câu trả lời "có" mà không cần đặt ra bất kỳ câu hỏi rõ ràng nào.', 'Albert Camus', 18),
 (51, 'Charm is deceitful, and beauty is vain.', 'Duyên dáng là giả dối, và sắc đẹp là phù du.', 'The Bible', 18),
 (52, 'Beauty is in the eye of the beholder.', 'Vẻ đẹp nằm trong mắt người nhìn.', 'Proverb', 18),
 (53, 'It is our choices, Harry, that show what we truly are, far more than our abilities.', 'Harry à, chính những lựa chọn của chúng ta, chứ không phải khả năng, mới cho thấy con người thật của chúng ta.', 'J. K. Rowling', 19),
 (54, 'Ability is what you''re capable of doing. Motivation determines what you do. Attitude determines how well you do it.', 'Khả năng là những gì bạn có thể làm. Động lực quyết định bạn làm gì. Thái độ quyết định bạn làm tốt đến đâu.', 'Lou Holtz', 19),
 (55, 'Practice makes perfect.', 'Có công mài sắt, có ngày nên kim.', 'Proverb', 19),
 (56, 'Progress is impossible without change, and those who cannot change their minds cannot change anything.', 'Không thể có tiến bộ nếu không có thay đổi, và những ai không thể thay đổi suy nghĩ của mình thì không thể thay đổi được bất cứ điều gì.', 'George Bernard Shaw', 20),
 (57, 'Change is the law of life. And those who look only to the past or present are certain to miss the future.', 'Thay đổi là quy luật của cuộc sống. Những ai chỉ nhìn vào quá khứ hoặc hiện tại chắc chắn sẽ bỏ lỡ tương lai.', 'John F. Kennedy', 20),
 (58, 'No man ever steps in the same river twice.', 'Không ai tắm hai lần trên cùng một dòng sông.', 'Heraclitus', 20),
 (59, 'Education is the most powerful weapon which you can use to change the world.', 'Giáo dục là vũ khí mạnh nhất mà bạn có thể dùng để thay đổi thế giới.', 'Nelson Mandela', 21),
 (60, 'The roots of education are bitter, but the fruit is sweet.', 'Rễ của giáo dục thì đắng, nhưng quả của nó thì ngọt.', 'Aristotle', 21),
 (61, 'It is never too late to learn.', 'Không bao giờ là quá muộn để học.', 'Proverb', 21),
 (62, 'For the love of money is the root of all evil.', 'Vì lòng ham mê tiền bạc là cội rễ của mọi điều ác.', 'The Bible', 22),
 (63, 'Beware of little expenses; a small leak will sink a great ship.', 'Hãy cẩn thận với những khoản chi tiêu nhỏ; một lỗ rò nhỏ cũng có thể làm đắm cả một con tàu lớn.', 'Benjamin Franklin', 22),
 (64, 'A penny saved is a penny earned.', 'Một đồng tiết kiệm được là một đồng kiếm được.', 'Proverb', 22),
 (65, 'Imagination is more important than knowledge.', 'Trí tưởng tượng quan trọng hơn kiến thức.', 'Albert Einstein', 23),
 (66, 'The fool doth think he is wise, but the wise man knows himself to be a fool.', 'Kẻ ngốc nghĩ mình khôn ngoan, còn người khôn ngoan biết mình là kẻ ngốc.', 'William Shakespeare', 23),
 (67, 'A word to the wise is enough.', 'Người khôn chỉ cần nói một lời là đủ.', 'Proverb', 23),
 (68, 'The heart has its reasons which reason knows nothing of.', 'Trái tim có những lý lẽ mà lý trí không thể hiểu được.', 'Blaise Pascal', 24),
 (69, 'Anger is a short madness.', 'Cơn giận là một cơn điên ngắn ngủi.', 'Horace', 24),
 (70, 'Absence makes the heart grow fonder.', 'Xa cách khiến trái tim thêm yêu thương.', 'Proverb', 24),
 (71, 'Early to bed and early to rise, makes a man healthy, wealthy, and wise.', 'Ngủ sớm dậy sớm giúp con người khỏe mạnh, giàu có và khôn ngoan.', 'Benjamin Franklin', 25),
 (72, 'A sound mind in a sound body.', 'Một tinh thần minh mẫn trong một cơ thể khỏe mạnh.', 'Juvenal', 25),
 (73, 'Prevention is better than cure.', 'Phòng bệnh hơn chữa bệnh.', 'Proverb', 25);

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
