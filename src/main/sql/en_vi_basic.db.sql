-- en_vi_basic.db: the bundled English-Vietnamese dictionary. Copied into the app's databases folder.
-- dictionary: full-text index of the head words (searched with "word match 'app*'");
-- en_vi_basic: the entry of each word as HTML (classes title and type are styled by the app).
PRAGMA user_version = 1;

CREATE VIRTUAL TABLE dictionary USING fts4(word);
CREATE TABLE en_vi_basic (word TEXT PRIMARY KEY, content TEXT);

INSERT INTO en_vi_basic (word, content) VALUES
 ('apple', '<span class="title">apple</span> /ˈæpl/<br/><span class="type">danh từ</span><br/>- quả táo<br/>- cây táo'),
 ('apply', '<span class="title">apply</span> /əˈplaɪ/<br/><span class="type">động từ</span><br/>- nộp đơn, xin (việc, học bổng)<br/>- áp dụng, ứng dụng<br/>- bôi, thoa (kem, thuốc)'),
 ('book', '<span class="title">book</span> /bʊk/<br/><span class="type">danh từ</span><br/>- quyển sách<br/><span class="type">động từ</span><br/>- đặt trước (vé, phòng)'),
 ('happy', '<span class="title">happy</span> /ˈhæpi/<br/><span class="type">tính từ</span><br/>- vui vẻ, vui sướng<br/>- hạnh phúc'),
 ('hello', '<span class="title">hello</span> /həˈləʊ/<br/><span class="type">thán từ</span><br/>- xin chào<br/>- a lô (khi nghe điện thoại)'),
 ('house', '<span class="title">house</span> /haʊs/<br/><span class="type">danh từ</span><br/>- ngôi nhà, căn nhà'),
 ('learn', '<span class="title">learn</span> /lɜːn/<br/><span class="type">động từ</span><br/>- học, học tập<br/>- biết được, được tin'),
 ('study', '<span class="title">study</span> /ˈstʌdi/<br/><span class="type">động từ</span><br/>- học, nghiên cứu<br/><span class="type">danh từ</span><br/>- sự học tập, sự nghiên cứu<br/>- phòng làm việc'),
 ('teacher', '<span class="title">teacher</span> /ˈtiːtʃə(r)/<br/><span class="type">danh từ</span><br/>- giáo viên, thầy giáo, cô giáo'),
 ('water', '<span class="title">water</span> /ˈwɔːtə(r)/<br/><span class="type">danh từ</span><br/>- nước<br/><span class="type">động từ</span><br/>- tưới nước'),
 ('word', '<span class="title">word</span> /wɜːd/<br/><span class="type">danh từ</span><br/>- từ<br/>- lời nói<br/>- lời hứa');

INSERT INTO dictionary (word) SELECT word FROM en_vi_basic ORDER BY word;
