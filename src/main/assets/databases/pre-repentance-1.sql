-- Stand-in for the bundled guide database: a few rows per category plus the 28 synergy items, texts written for this project.
-- Rebuild: rm -f src/main/assets/databases/pre-repentance-1.db && sqlite3 src/main/assets/databases/pre-repentance-1.db < src/main/assets/databases/pre-repentance-1.sql
PRAGMA user_version = 2;
CREATE TABLE IF NOT EXISTS `things` (`uid` INTEGER NOT NULL, `name` TEXT, `secondname` TEXT, `url` TEXT, `desc` TEXT, `type` TEXT, `method` TEXT, `floor` TEXT, `bugs` TEXT, `tips` TEXT, `message` TEXT, `effect` TEXT, `image` TEXT, `recharge` TEXT, `tags` TEXT, `pool` TEXT, `id` TEXT, `notes` TEXT, `meaning` TEXT, `paper` TEXT, `behavior` TEXT, `champion` TEXT, `trivia` TEXT, `conditions` TEXT, `goal` TEXT, `unlocked_by` TEXT, `unlocks` TEXT, `actual_character` TEXT, `force_no_related` TEXT, `head` TEXT, `afterbirth` TEXT, `afterbirthurl` TEXT, `afterbirthplus` TEXT, `extra` TEXT, `antibirth` TEXT, `repentance` TEXT, PRIMARY KEY(`uid`));
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, "22b74664f40e9f799090398b28aefa33");
BEGIN;
INSERT INTO things (uid,type,name,url,paper,method,unlocks,message,afterbirth) VALUES
(1,'achievements','Cain','1','1','Hold 55 or more coins at the same time.','Cain becomes playable.','A new face joins the basement',NULL),
(2,'achievements','Magdalene','2','2','Have seven red heart containers at once.','Magdalene becomes playable, starting with Yum Heart.','A new face joins the basement',NULL),
(3,'achievements','The Polaroid','3','3','Beat the Isaac boss in the Cathedral five times.','The Polaroid can drop after that fight, opening the way to the Chest.','A photo to keep',NULL),
(4,'achievements','Lilith','4','4','Beat Satan three times.','Lilith becomes playable.','A dark friend arrives','1');
INSERT INTO things (uid,type,name,secondname,url,id,pool,recharge,image,tags,desc,afterbirthurl,afterbirth) VALUES
(10,'passiveitems','The Inner Eye',NULL,'innereye','2','treasure',NULL,'innereye','multishot, tears','Isaac fires three tears at once in a narrow spread, at a lower rate of fire. Stacks with Mutant Spider and 20/20.',NULL,NULL),
(11,'passiveitems','Spoon Bender',NULL,'spoonbender','3','treasure',NULL,'spoonbender','homing, tears','Tears turn purple and curve towards nearby enemies. Sacred Heart and Godhead already home on their own.',NULL,NULL),
(12,'activeitems','Tammy''s Head',NULL,'tammyshead','38','treasure','1 room',NULL,'tears','Fires a ring of ten tears around Isaac, each with a large damage bonus. Pairs well with Brimstone.',NULL,NULL),
(13,'passiveitems','Dr. Fetus',NULL,'drfetus','52','treasure',NULL,NULL,'bombs','Tears are replaced by thrown bombs on a short fuse. Ipecac gives a similar arc.',NULL,NULL),
(14,'passiveitems','Technology',NULL,'technology','68','treasure',NULL,NULL,'laser','Tears become a thin laser beam fired straight ahead. Leads on to Technology 2 and Tech X.',NULL,NULL),
(15,'passiveitems','Loki''s Horns',NULL,'lokishorns','87','treasure',NULL,NULL,NULL,'A chance to fire tears in all four directions at once; luck raises it. Like The Wiz or Tammy''s Head, it adds shot directions.',NULL,NULL),
(16,'passiveitems','Mom''s Contacts',NULL,'momscontacts','110','treasure goldenchest',NULL,NULL,NULL,'A small tear boost and a chance to freeze enemies in place. One of the things a Golden Chest can hold.',NULL,NULL),
(17,'passiveitems','Mom''s Knife',NULL,'momsknife','114','treasure special',NULL,NULL,'damage','Replaces tears with a knife that is charged, thrown and flies back. Found in a Treasure Room.',NULL,NULL),
(18,'passiveitems','Brimstone',NULL,'brimstone','118','devil special',NULL,'brimstone','laser, damage','Charge up a thick blood laser instead of firing tears. Only offered in a Devil Room.','brimstone_ab',NULL),
(19,'passiveitems','A Lump of Coal',NULL,'lumpofcoal','132',NULL,NULL,NULL,'damage','Tears hit harder the farther they fly. Usually dropped by Krampus.',NULL,NULL),
(20,'passiveitems','Ipecac',NULL,'ipecac','149','treasure',NULL,NULL,'explosive','Tears arc and explode where they land, poisoning enemies. The blast can hurt Isaac too.',NULL,NULL),
(21,'passiveitems','Technology 2','Tech 2','technology2','152','treasure',NULL,NULL,'laser','A steady laser fires beside normal tears, with a damage penalty. Related to Technology by name only.',NULL,NULL),
(22,'passiveitems','Mutant Spider',NULL,'mutantspider','153','treasure',NULL,NULL,'multishot','Four tears per shot with a big drop in fire rate. Same spread idea as The Inner Eye.',NULL,NULL),
(23,'passiveitems','Epic Fetus',NULL,'epicfetus','168','secret special',NULL,NULL,'explosive','A target replaces tears and a missile falls where it rests. Kept in the Secret Room pool.',NULL,NULL),
(24,'passiveitems','Polyphemus',NULL,'polyphemus','169','treasure',NULL,NULL,'damage','One huge tear with a large damage bonus and a slower rate. Shots pass through enemies they kill. Soy Milk undoes most of it.',NULL,NULL),
(25,'passiveitems','Sacred Heart',NULL,'sacredheart','182','angel special',NULL,NULL,'homing, damage','Big damage up, homing tears and a full heart. Found in the Angel Room.',NULL,NULL),
(26,'passiveitems','Sad Bombs',NULL,'sadbombs','220','treasure',NULL,NULL,'bombs','Each explosion bursts into a ring of tears. Also gives five of the Bomb pickup.',NULL,NULL),
(27,'passiveitems','Rubber Cement',NULL,'rubbercement','221','treasure',NULL,NULL,'tears','Tears bounce off walls, rocks and sometimes enemies. With Spoon Bender they bounce and home.',NULL,NULL),
(28,'passiveitems','Anti-Gravity',NULL,'antigravity','222','treasure',NULL,NULL,'tears','Tears hang in the air while fire is held, then fly off together. Holds shots much like Monstro''s Lung, without a charge bar.',NULL,NULL),
(29,'passiveitems','Monstro''s Lung',NULL,'monstroslung','229','treasure',NULL,NULL,'tears','Charge a shot to cough out a burst of many tears, the way Monstro attacks.',NULL,NULL),
(30,'passiveitems','Tiny Planet',NULL,'tinyplanet','233','treasure',NULL,NULL,'tears','Tears circle around Isaac like small moons, with more range.',NULL,NULL),
(31,'passiveitems','Death''s Touch',NULL,'deathstouch','237','devil redchest',NULL,NULL,'damage','Tears become piercing scythes with more damage and a slower rate. Comes from a Devil Room or a Red Chest.',NULL,NULL),
(32,'passiveitems','20/20',NULL,'2020','245','treasure',NULL,NULL,'multishot','Two tears per shot with no penalty. The best partner for The Inner Eye.',NULL,NULL),
(33,'passiveitems','The Ludovico Technique','Ludo','ludovico','329','treasure',NULL,NULL,'tears','One large tear that Isaac steers with the fire keys; it hurts whatever it touches. Turns Brimstone into a steerable ring.',NULL,NULL),
(34,'passiveitems','Soy Milk',NULL,'soymilk','330','treasure',NULL,NULL,'tears','Tears come out very fast but deal far less damage. A poor match for Polyphemus.',NULL,NULL),
(35,'passiveitems','Godhead',NULL,'godhead','331','angel special',NULL,'godhead','homing, aura','Tears gain homing and a glowing aura that hurts enemies close by. Found in the Angel Room.',NULL,NULL),
(36,'passiveitems','The Wiz',NULL,'thewiz','358','treasure',NULL,NULL,'multishot','Two tears fired at diagonal angles, which may confuse enemies. Changes shot direction much like Loki''s Horns.',NULL,'1'),
(37,'passiveitems','Tech X',NULL,'techx','395','treasure',NULL,NULL,'laser','Charge a laser ring that flies outward; a longer charge makes it larger. Part of the Technology family.',NULL,'1');
INSERT INTO things (uid,type,name,url,id,pool,recharge,desc,afterbirth,afterbirthplus,antibirth,repentance) VALUES
(40,'activeitems','The D6','thed6','105','treasure secret','6 rooms','Rerolls every pedestal item in the room into another one. Isaac starts with it once unlocked.',NULL,NULL,NULL,NULL),
(41,'activeitems','Yum Heart','yumheart','45','treasure','4 rooms','Heals one red heart. Magdalene starts with it.',NULL,NULL,NULL,NULL),
(42,'activeitems','Book of Revelations','bookofrevelations','78','library angel','6 rooms','Grants a Soul Heart, but may swap the floor''s boss for a horseman.',NULL,NULL,NULL,NULL),
(43,'activeitems','Crystal Ball','crystalball','158','shop','6 rooms','Reveals the map and drops a Soul Heart or a card such as The Fool.',NULL,NULL,NULL,NULL),
(44,'activeitems','Guppy''s Head','guppyshead','145','devil curse','1 room','Spawns a swarm of blue flies. Counts toward Guppy.',NULL,NULL,NULL,NULL),
(45,'activeitems','Void','void','477','devil angel','3 rooms','Swallows pedestal items; active ones lend it their effect. Apollyon starts with it.',NULL,'1',NULL,NULL),
(46,'activeitems','Book of Virtues','bookofvirtues','584','library angel','4 rooms','Summons wisps that orbit and shoot alongside Isaac. Bethany starts with it.',NULL,NULL,NULL,'1'),
(47,'activeitems','Red Key',NULL,'580',NULL,'4 rooms','Opens a doorway into a hidden red room, without spending a Key.',NULL,NULL,'1',NULL),
(48,'passiveitems','Lunch','lunch','22','boss challenge',NULL,'One more red heart container. A common reward after a boss like Monstro.',NULL,NULL,NULL,NULL),
(49,'passiveitems','Bum Friend','bumfriend','144','treasure beggar',NULL,'A little Beggar follows Isaac, picks up coins and pays out now and then.',NULL,NULL,NULL,NULL),
(50,'passiveitems','Dark Bum','darkbum','278','devil demonbeggar',NULL,'A darker Bum Friend: collects red hearts and returns soul hearts or spiders. Counts toward Super Bum.',NULL,NULL,NULL,NULL),
(51,'passiveitems','Key Bum','keybum','388','treasure keymaster',NULL,'Picks up every Key on the floor and sometimes pays with a chest. Counts toward Super Bum.','1',NULL,NULL,NULL),
(52,'passiveitems','Bobby-Bomb','bobbybomb','125','treasure bombbeggar',NULL,'Bombs drift towards enemies. Gives five of the Bomb pickup.',NULL,NULL,NULL,NULL),
(53,'passiveitems','The Polaroid','thepolaroid','327',NULL,NULL,'Offered after the Isaac boss fight in the Cathedral; carrying it opens the Chest.',NULL,NULL,NULL,NULL),
(54,'passiveitems','Sharp Key',NULL,'621',NULL,NULL,'Isaac throws a Key at enemies for heavy damage, one key per throw.',NULL,NULL,'1',NULL);
INSERT INTO things (uid,type,name,url,id,desc) VALUES
(60,'babies','Love Baby','lovebaby','1','A co-op ghost whose tears make enemies fight for Isaac for a moment.'),
(61,'babies','Spider Baby','spiderbaby','2','Its shots may hatch small spiders, in the spirit of Mutant Spider.'),
(62,'babies','Cry Baby','crybaby','3','Sprays weak tears in every direction, like a small Tammy''s Head.');
INSERT INTO things (uid,type,name,url,floor,behavior,tips,champion,trivia,afterbirth) VALUES
(70,'bosses','Monstro','monstro','Basement','Hops around, spits a spread of blood shots and leaps to land where Isaac stands.','Keep moving; easier than the Gemini boss.','A red champion fires more shots.',NULL,NULL),
(71,'bosses','Gemini','gemini','Caves','A large twin chases Isaac while the smaller one stays tethered nearby.','Focus the big twin; Brimstone ends it quickly.','A green champion exists.',NULL,NULL),
(72,'bosses','Mom','mom','Depths','Stomps from above and reaches in through the doors.','Stand clear of her shadow. Mom''s Knife or Brimstone make it short.',NULL,'Her room holds the way down to the Womb.',NULL),
(73,'bosses','Isaac','isaacboss','Cathedral','Fights in three phases, adding beams of light and homing tears.','Take the fight slow; The Polaroid drops afterwards.',NULL,'Final boss of the Cathedral.',NULL),
(74,'bosses','???','bluebabyboss','Chest','Teleports around the arena and fires tear spreads and homing flies.','Sacred Heart homing helps catch it between teleports.',NULL,'Shares its look with the character ???.',NULL),
(75,'bosses','Hush','hush','BlueWomb','Fills the room with waves of bullets and summons flies.','Only reached when Mom''s Heart falls within about half an hour.',NULL,NULL,'1');
INSERT INTO things (uid,type,name,url,id,effect,desc,afterbirth,afterbirthplus) VALUES
(80,'cards','The Fool','thefool',NULL,'Back to the first room','Sends Isaac back to the starting room of the floor.',NULL,NULL),
(81,'cards','Joker','joker',NULL,'Teleport to a deal room','Sends Isaac to the Devil Room or Angel Room of the floor.',NULL,NULL),
(82,'cards','Chaos Card','chaoscard',NULL,'Kills anything it hits','A card that is thrown and destroys any enemy it hits, even most bosses like Mom.','1',NULL),
(83,'cards','Ace of Spades','aceofspades',NULL,'Pickups become keys','Every pickup in the room turns into a Key.',NULL,'1');
INSERT INTO things (uid,type,name,conditions,goal,afterbirth) VALUES
(90,'challenges','Pitch Black','Isaac plays every floor in the dark.','Defeat Mom.',NULL),
(91,'challenges','Solar System','Start with Tiny Planet and its orbiting shots.','Defeat the ??? boss in the Chest.',NULL),
(92,'challenges','Demo Man','Start with Dr. Fetus and plenty of bombs.','Defeat the Isaac boss in the Cathedral.',NULL);
INSERT INTO things (uid,type,name,url,head,actual_character,desc,unlocked_by,afterbirth,afterbirthplus,repentance) VALUES
(100,'characters','Isaac','isaac','isaac','1','The first character, with balanced stats. Starts with The D6 once it is unlocked.','Playable from the start.',NULL,NULL,NULL),
(101,'characters','Cain','cain','cain','1','Lower damage but higher speed and luck. Starts with one Key.','Hold 55 coins, a Penny at a time, at once.',NULL,NULL,NULL),
(102,'characters','Magdalene','magdalene','magdalene','1','Slow but tough, with four red hearts. Starts with Yum Heart.','Have seven red heart containers at once.',NULL,NULL,NULL),
(103,'characters','???','bluebaby','bluebaby','1','Uses soul hearts only and starts with a free poop.','Beat Mom''s Heart ten times.',NULL,NULL,NULL),
(104,'characters','Lilith','lilith','lilith','1','Fires through a demon familiar rather than her own eyes.','Beat Satan three times.','1',NULL,NULL),
(105,'characters','Apollyon','apollyon','apollyon','1','Starts with Void and can turn items into stats.','Beat Mega Satan.',NULL,'1',NULL),
(106,'characters','Bethany','bethany','bethany','1','Spends soul charges instead of hearts. Starts with Book of Virtues.','Unlocked through a run as Lazarus.',NULL,NULL,'1'),
(107,'characters','Lazarus Risen','lazarusrisen',NULL,NULL,'The form Lazarus takes after dying once; not a separate pick, so it has no completion list. Compare Isaac.',NULL,NULL,NULL,NULL);
INSERT INTO things (uid,type,name,url,desc,afterbirth) VALUES
(110,'environments','Beggar','beggar','Give it a Penny for a chance at pickups or an item like Bum Friend.',NULL),
(111,'environments','Demon Beggar','demonbeggar','Takes half a heart per payment and may give Dark Bum or a pill.',NULL),
(112,'environments','Key Master','keymaster','Takes a Key and pays out keys, chests or Key Bum.','1'),
(113,'environments','Golden Chest','goldenchest','Opens with a Key. Can hold Mom''s Contacts or a trinket such as Lucky Toe.',NULL),
(114,'environments','Red Chest','redchest','Found in curse rooms. May give a Soul Heart, pills, spiders or Death''s Touch.',NULL);
INSERT INTO things (uid,type,name,url,floor,extra,desc,afterbirth) VALUES
(120,'floors','Basement','basement','Basement','Chapter 1','The first floor. Monstro often guards it, and every Gaper and Fly starts here.',NULL),
(121,'floors','Caves','caves','Caves','Chapter 2','Damp tunnels where the Gemini boss and Pride can turn up.',NULL),
(122,'floors','Depths','depths','Depths','Chapter 3','Dark halls that end with Mom.',NULL),
(123,'floors','Blue Womb','bluewomb','BlueWomb','Chapter 4.5','A pale floor between the Womb and the Cathedral, home to Hush.','1'),
(124,'floors','Cathedral','cathedral','Cathedral','Chapter 5','A holy floor where the Isaac boss waits. Leaving it with The Polaroid opens the Chest.',NULL),
(125,'floors','Chest','chest','Chest','Chapter 6','A room of gold chests where the ??? boss waits.',NULL);
INSERT INTO things (uid,type,name,url,floor,behavior,tips,notes,afterbirth) VALUES
(130,'minibosses','Envy','envy','Basement','A head that bounces around and splits into smaller heads when hit.','Polyphemus or Brimstone clears the pieces fast.',NULL,NULL),
(131,'minibosses','Pride','pride','Caves','Fires short beams in a cross, a bit like Technology.','Move diagonally to dodge.',NULL,NULL),
(132,'minibosses','Krampus','krampus','Depths','Shows up in a Devil Room and fires a thick blood beam.',NULL,'Drops A Lump of Coal or his own head.',NULL),
(133,'minibosses','Ultra Pride','ultrapride','Depths','Two fused heads that bounce and fire beams.','Treat it like a tougher Pride.',NULL,'1');
INSERT INTO things (uid,type,name,url,afterbirthurl,floor,behavior,champion,tips,afterbirth) VALUES
(140,'monsters','Gaper','gaper','gaper_ab','Basement','Walks slowly and straight at Isaac.','A faster champion exists.',NULL,NULL),
(141,'monsters','Fly','fly',NULL,'Basement','Buzzes towards Isaac and dies to a single tear.',NULL,'Beelzebub makes them friendly.',NULL),
(142,'monsters','Horf','horf',NULL,'Basement','Floats in place and spits blood when Isaac lines up with it.',NULL,'Unlike a Gaper, it never moves.',NULL),
(143,'monsters','Stoney','stoney',NULL,'Caves','Follows Isaac and cannot be killed by tears; it crumbles when the room is clear.',NULL,'A Chaos Card destroys it.','1');
INSERT INTO things (uid,type,name,url,effect,desc) VALUES
(150,'pickups','Key','key','Opens locks','Opens locked doors, chests and a Golden Chest.'),
(151,'pickups','Penny','penny','One coin','Spend it in the shop or give it to a Beggar.'),
(152,'pickups','Bomb','bomb','One bomb','Blows up rocks, enemies and the walls of a Secret Room.'),
(153,'pickups','Soul Heart','soulheart','Extra blue heart','A blue heart that sits after the red ones; ??? lives on these.');
INSERT INTO things (uid,type,name,effect,desc,afterbirth) VALUES
(160,'pills','Bad Trip','Lose one heart','Deals a full heart of damage, unless Isaac is down to one; then it heals like Health Up.',NULL),
(161,'pills','Health Up','One more heart','Grants one empty red heart container, like Lunch.',NULL),
(162,'pills','Balls of Steel','Two soul hearts','Gives the worth of two Soul Heart pickups.',NULL),
(163,'pills','I Found Pills','Nothing happens','Only changes the look of Isaac''s face.','1');
INSERT INTO things (uid,type,name,url,desc) VALUES
(170,'rooms','Treasure Room','treasureroom','Holds one item from the treasure pool on each floor, like The Inner Eye.'),
(171,'rooms','Angel Room','angelroom','Free items such as Sacred Heart and Godhead, reached after a boss.'),
(172,'rooms','Devil Room','devilroom','Trade heart containers for items like Brimstone. Krampus may wait inside.'),
(173,'rooms','Secret Room','holeinwall','Hidden behind a wall that a Bomb opens. Holds items like Epic Fetus.');
INSERT INTO things (uid,type,name,url,meaning,effect,desc,afterbirthplus) VALUES
(180,'runes','Hagalaz','hagalaz','Hail','Destroys all rocks','Breaks every rock in the room, opening paths to hidden things such as a Key.',NULL),
(181,'runes','Jera','jera','Harvest','Doubles pickups','Copies every Penny, Key and Bomb lying in the room.',NULL),
(182,'runes','Black Rune','blackrune','Void','Hurts enemies, eats items','Damages every enemy, then turns pedestal items into stat boosts, a little like Void.','1');
INSERT INTO things (uid,type,name,effect,desc) VALUES
(190,'seeds','BASE MENT','Every floor is a Basement','Every floor looks and plays like the Basement.'),
(191,'seeds','CAMO KIDS','Enemies are hard to see','Monsters such as the Gaper blend into the floor.'),
(192,'seeds','FART SNDS','Every sound is a fart','Each Bomb and tear makes the same rude noise.');
INSERT INTO things (uid,type,name,url,conditions,desc,afterbirth) VALUES
(200,'transformations','Guppy','guppy','Collect three cat items, such as Guppy''s Head.','Grants flight, and each tear hit may spawn a blue fly.',NULL),
(201,'transformations','Beelzebub','beelzebub','Collect three fly-themed items.','Isaac grows wings and every Fly in the room turns friendly.',NULL),
(202,'transformations','Super Bum','superbum','Have two of Bum Friend, Dark Bum and Key Bum at the same time.','The three followers merge into one that collects everything.','1');
INSERT INTO things (uid,type,name,url,id,effect,desc,afterbirth) VALUES
(210,'trinkets','Swallowed Penny','swallowedpenny','1','Coins when hurt','Taking damage may drop a Penny.',NULL),
(211,'trinkets','Mom''s Toenail','momstoenail','16','Stomps now and then','Every so often Mom stomps on a random spot in the room.',NULL),
(212,'trinkets','Lucky Toe','luckytoe','42','More pickups','Cleared rooms and chests drop more pickups, such as a Key or Bomb.',NULL),
(213,'trinkets','Cancer','cancer','39','Tears up','A large fire rate boost that stacks with Soy Milk.','1');
COMMIT;
