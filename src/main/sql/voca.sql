-- voca: the user's word-study lessons (subject) and their words (lesson).
-- Copied to <files parent>/englishstudy/voca at first start; the app adds, renames and deletes rows.
PRAGMA user_version = 1;

CREATE TABLE subject (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT);
CREATE TABLE lesson (word TEXT, meaning TEXT, id_subject INTEGER);

INSERT INTO subject (id, name) VALUES
 (1, 'Family'),
 (2, 'Food and drink');

INSERT INTO lesson (word, meaning, id_subject) VALUES
 ('mother', 'mẹ', 1),
 ('father', 'bố, cha', 1),
 ('sister', 'chị gái, em gái', 1),
 ('brother', 'anh trai, em trai', 1),
 ('grandmother', 'bà', 1),
 ('grandfather', 'ông', 1),
 ('rice', 'cơm, gạo', 2),
 ('bread', 'bánh mì', 2),
 ('egg', 'quả trứng', 2),
 ('fish', 'cá', 2),
 ('milk', 'sữa', 2),
 ('vegetable', 'rau', 2);
